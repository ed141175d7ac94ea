/*
 * Builds GetVideoLessonsUseCase from six providers: a video lesson DTO mapper, a failure mapper,
 * user preferences, remote config, content version and a coroutine dispatcher. It follows the same
 * flow as the progress factory beside it, without the current-user dependency. Providers are
 * stored at construction and resolved only when get runs. Their values then pass in a fixed order
 * to newInstance and on to the use case constructor.
 */
package ru.ixtefen.usecase.video;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.ixtefen.core.ParseExceptionToFailureMapper;
import ru.ixtefen.domain.contentVersion.ContentVersionProvider;
import ru.ixtefen.network.VideoLessonDtoMapper;
import ru.ixtefen.usecase.GetRemoteConfigUseCase;
import ru.ixtefen.utils.userPreferences.UserPreferencesRepository;

public final class GetVideoLessonsUseCase_Factory implements Factory<GetVideoLessonsUseCase> {
  /**
   * The DTO mapper comes first here, while the progress factory takes the current user first. Each
   * factory's order follows its own use case constructor, so orders must not be copied between
   * them.
   */
  private final Provider<VideoLessonDtoMapper> dtoMapperProvider;

  private final Provider<ParseExceptionToFailureMapper> failureMapperProvider;

  /**
   * Named userPreferencesProvider, but its value is handed to the use case as its
   * userPreferencesRepository.
   */
  private final Provider<UserPreferencesRepository> userPreferencesProvider;

  private final Provider<GetRemoteConfigUseCase> getRemoteConfigUseCaseProvider;

  private final Provider<ContentVersionProvider> contentVersionProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetVideoLessonsUseCase_Factory(Provider<VideoLessonDtoMapper> dtoMapperProvider,
      Provider<ParseExceptionToFailureMapper> failureMapperProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider,
      Provider<GetRemoteConfigUseCase> getRemoteConfigUseCaseProvider,
      Provider<ContentVersionProvider> contentVersionProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dtoMapperProvider = dtoMapperProvider;
    this.failureMapperProvider = failureMapperProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.getRemoteConfigUseCaseProvider = getRemoteConfigUseCaseProvider;
    this.contentVersionProvider = contentVersionProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetVideoLessonsUseCase get() {
    // Makes six provider lookups per call, in field order. Nothing is cached, so repeated calls
    // build separate use cases.
    return newInstance(dtoMapperProvider.get(), failureMapperProvider.get(), userPreferencesProvider.get(), getRemoteConfigUseCaseProvider.get(), contentVersionProvider.get(), dispatcherProvider.get());
  }

  public static GetVideoLessonsUseCase_Factory create(
      Provider<VideoLessonDtoMapper> dtoMapperProvider,
      Provider<ParseExceptionToFailureMapper> failureMapperProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider,
      Provider<GetRemoteConfigUseCase> getRemoteConfigUseCaseProvider,
      Provider<ContentVersionProvider> contentVersionProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetVideoLessonsUseCase_Factory(dtoMapperProvider, failureMapperProvider, userPreferencesProvider, getRemoteConfigUseCaseProvider, contentVersionProvider, dispatcherProvider);
  }

  /**
   * Forwards the six ready dependencies positionally to the use case constructor.
   */
  public static GetVideoLessonsUseCase newInstance(VideoLessonDtoMapper dtoMapper,
      ParseExceptionToFailureMapper failureMapper,
      UserPreferencesRepository userPreferencesRepository,
      GetRemoteConfigUseCase getRemoteConfigUseCase, ContentVersionProvider contentVersionProvider,
      CoroutineDispatcher dispatcher) {
    return new GetVideoLessonsUseCase(dtoMapper, failureMapper, userPreferencesRepository, getRemoteConfigUseCase, contentVersionProvider, dispatcher);
  }
}
