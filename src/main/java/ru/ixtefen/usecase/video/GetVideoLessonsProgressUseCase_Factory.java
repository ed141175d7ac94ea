/*
 * Builds GetVideoLessonsProgressUseCase from seven providers: the current user, DTO mapping,
 * failure mapping, remote config, content version, user preferences and a coroutine dispatcher.
 * The constructor and create only store the providers. get resolves each one per call and forwards
 * the values to newInstance, which invokes the use case constructor. The same seven-slot order
 * runs through every member and must match that constructor.
 */
package ru.ixtefen.usecase.video;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.ixtefen.core.ParseExceptionToFailureMapper;
import ru.ixtefen.domain.contentVersion.ContentVersionProvider;
import ru.ixtefen.network.VideoLessonDtoMapper;
import ru.ixtefen.usecase.GetRemoteConfigUseCase;
import ru.ixtefen.usecase.user.GetCurrentUserUseCase;
import ru.ixtefen.utils.userPreferences.UserPreferencesRepository;

public final class GetVideoLessonsProgressUseCase_Factory implements Factory<GetVideoLessonsProgressUseCase> {
  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<VideoLessonDtoMapper> lessonDtoMapperProvider;

  private final Provider<ParseExceptionToFailureMapper> failureMapperProvider;

  private final Provider<GetRemoteConfigUseCase> getRemoteConfigUseCaseProvider;

  private final Provider<ContentVersionProvider> contentVersionProvider;

  /**
   * Named userPreferencesProvider here, but its value is passed to the use case as the
   * userPreferencesRepository argument.
   */
  private final Provider<UserPreferencesRepository> userPreferencesProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetVideoLessonsProgressUseCase_Factory(
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<VideoLessonDtoMapper> lessonDtoMapperProvider,
      Provider<ParseExceptionToFailureMapper> failureMapperProvider,
      Provider<GetRemoteConfigUseCase> getRemoteConfigUseCaseProvider,
      Provider<ContentVersionProvider> contentVersionProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.lessonDtoMapperProvider = lessonDtoMapperProvider;
    this.failureMapperProvider = failureMapperProvider;
    this.getRemoteConfigUseCaseProvider = getRemoteConfigUseCaseProvider;
    this.contentVersionProvider = contentVersionProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetVideoLessonsProgressUseCase get() {
    // Each call resolves all seven providers in declaration order and returns a new use case. The
    // factory itself keeps nothing between calls.
    return newInstance(getCurrentUserUseCaseProvider.get(), lessonDtoMapperProvider.get(), failureMapperProvider.get(), getRemoteConfigUseCaseProvider.get(), contentVersionProvider.get(), userPreferencesProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static alternative to the constructor with identical arguments and no extra checks.
   */
  public static GetVideoLessonsProgressUseCase_Factory create(
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<VideoLessonDtoMapper> lessonDtoMapperProvider,
      Provider<ParseExceptionToFailureMapper> failureMapperProvider,
      Provider<GetRemoteConfigUseCase> getRemoteConfigUseCaseProvider,
      Provider<ContentVersionProvider> contentVersionProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetVideoLessonsProgressUseCase_Factory(getCurrentUserUseCaseProvider, lessonDtoMapperProvider, failureMapperProvider, getRemoteConfigUseCaseProvider, contentVersionProvider, userPreferencesProvider, dispatcherProvider);
  }

  /**
   * Does no null checks of its own. It forwards the seven arguments positionally to the use case
   * constructor.
   */
  public static GetVideoLessonsProgressUseCase newInstance(
      GetCurrentUserUseCase getCurrentUserUseCase, VideoLessonDtoMapper lessonDtoMapper,
      ParseExceptionToFailureMapper failureMapper,
      GetRemoteConfigUseCase getRemoteConfigUseCase,
      ContentVersionProvider contentVersionProvider,
      UserPreferencesRepository userPreferencesRepository, CoroutineDispatcher dispatcher) {
    return new GetVideoLessonsProgressUseCase(getCurrentUserUseCase, lessonDtoMapper, failureMapper, getRemoteConfigUseCase, contentVersionProvider, userPreferencesRepository, dispatcher);
  }
}
