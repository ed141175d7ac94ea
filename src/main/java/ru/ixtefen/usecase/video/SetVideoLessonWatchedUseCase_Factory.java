/*
 * Builds SetVideoLessonWatchedUseCase from seven providers, one of which supplies
 * GetVideoLessonsProgressUseCase, so this use case depends on another use case from the graph. The
 * constructor and create only store the providers. get resolves them all per call and passes the
 * values to newInstance, which calls the use case constructor in the same order.
 */
package ru.ixtefen.usecase.video;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.ixtefen.core.ParseExceptionToFailureMapper;
import ru.ixtefen.usecase.GetRemoteConfigUseCase;
import ru.ixtefen.usecase.anatomySystem.GetAnatomySystemsUseCase;
import ru.ixtefen.usecase.user.GetCurrentUserUseCase;
import ru.ixtefen.utils.appNotifications.AppNotificationsRepository;

/**
 * Its only state is the provider references, so a single factory can be reused for every injection
 * of this use case.
 */
public final class SetVideoLessonWatchedUseCase_Factory implements Factory<SetVideoLessonWatchedUseCase> {
  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  /**
   * Holds a provider of another use case rather than a repository. Resolving it may in turn
   * resolve that use case's own dependencies.
   */
  private final Provider<GetVideoLessonsProgressUseCase> getLessonsProgressUseCaseProvider;

  private final Provider<GetAnatomySystemsUseCase> getAnatomySystemsUseCaseProvider;

  private final Provider<GetRemoteConfigUseCase> getRemoteConfigUseCaseProvider;

  private final Provider<AppNotificationsRepository> appNotificationsRepositoryProvider;

  private final Provider<ParseExceptionToFailureMapper> failureMapperProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SetVideoLessonWatchedUseCase_Factory(
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<GetVideoLessonsProgressUseCase> getLessonsProgressUseCaseProvider,
      Provider<GetAnatomySystemsUseCase> getAnatomySystemsUseCaseProvider,
      Provider<GetRemoteConfigUseCase> getRemoteConfigUseCaseProvider,
      Provider<AppNotificationsRepository> appNotificationsRepositoryProvider,
      Provider<ParseExceptionToFailureMapper> failureMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.getLessonsProgressUseCaseProvider = getLessonsProgressUseCaseProvider;
    this.getAnatomySystemsUseCaseProvider = getAnatomySystemsUseCaseProvider;
    this.getRemoteConfigUseCaseProvider = getRemoteConfigUseCaseProvider;
    this.appNotificationsRepositoryProvider = appNotificationsRepositoryProvider;
    this.failureMapperProvider = failureMapperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SetVideoLessonWatchedUseCase get() {
    // Makes seven lookups per call, in field order. A failure in any provider stops the call
    // before the use case is built, and nothing is cached between calls.
    return newInstance(getCurrentUserUseCaseProvider.get(), getLessonsProgressUseCaseProvider.get(), getAnatomySystemsUseCaseProvider.get(), getRemoteConfigUseCaseProvider.get(), appNotificationsRepositoryProvider.get(), failureMapperProvider.get(), dispatcherProvider.get());
  }

  /**
   * Takes the same arguments in the same order as the constructor and gives the graph a static way
   * to build the factory.
   */
  public static SetVideoLessonWatchedUseCase_Factory create(
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<GetVideoLessonsProgressUseCase> getLessonsProgressUseCaseProvider,
      Provider<GetAnatomySystemsUseCase> getAnatomySystemsUseCaseProvider,
      Provider<GetRemoteConfigUseCase> getRemoteConfigUseCaseProvider,
      Provider<AppNotificationsRepository> appNotificationsRepositoryProvider,
      Provider<ParseExceptionToFailureMapper> failureMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SetVideoLessonWatchedUseCase_Factory(getCurrentUserUseCaseProvider, getLessonsProgressUseCaseProvider, getAnatomySystemsUseCaseProvider, getRemoteConfigUseCaseProvider, appNotificationsRepositoryProvider, failureMapperProvider, dispatcherProvider);
  }

  /**
   * Accepts already-resolved dependencies for callers that hold them directly. The argument order
   * must stay aligned with the SetVideoLessonWatchedUseCase constructor, since they are passed
   * positionally.
   */
  public static SetVideoLessonWatchedUseCase newInstance(
      GetCurrentUserUseCase getCurrentUserUseCase,
      GetVideoLessonsProgressUseCase getLessonsProgressUseCase,
      GetAnatomySystemsUseCase getAnatomySystemsUseCase,
      GetRemoteConfigUseCase getRemoteConfigUseCase,
      AppNotificationsRepository appNotificationsRepository,
      ParseExceptionToFailureMapper failureMapper, CoroutineDispatcher dispatcher) {
    return new SetVideoLessonWatchedUseCase(getCurrentUserUseCase, getLessonsProgressUseCase, getAnatomySystemsUseCase, getRemoteConfigUseCase, appNotificationsRepository, failureMapper, dispatcher);
  }
}
