/*
 * Builds VideoLessonsViewModel instances for dependency injection. The constructor stores eight
 * providers, one for each constructor argument of the view model. Each get() call asks every
 * provider for a value, in a fixed order, and passes the results to newInstance, which calls the
 * view model constructor directly. create is the static entry point that wraps the providers, and
 * newInstance lets a caller that already holds the dependencies skip the providers. Nothing is
 * cached here, so whether two view models share a use case depends on how each provider is scoped.
 */
package ru.ixtefen.ui.videos.list;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.ixtefen.analytics.AnalyticsTracker;
import ru.ixtefen.usecase.anatomySystem.GetCurrentAnatomySystemUseCase;
import ru.ixtefen.usecase.subscription.GetUserSubscriptionUseCase;
import ru.ixtefen.usecase.video.GetVideoLessonsProgressUseCase;
import ru.ixtefen.usecase.video.GetVideoLessonsUseCase;
import ru.ixtefen.usecase.video.SetVideoLessonWatchedUseCase;
import ru.ixtefen.utils.userPreferences.UserPreferencesRepository;

public final class VideoLessonsViewModel_Factory implements Factory<VideoLessonsViewModel> {
  /**
   * Each provider field is read only inside get(). The fields are final, so the sources of the
   * dependencies are fixed once the factory is built.
   */
  private final Provider<Router> routerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<GetVideoLessonsUseCase> getLessonsUseCaseProvider;

  private final Provider<GetVideoLessonsProgressUseCase> getProgressUseCaseProvider;

  private final Provider<SetVideoLessonWatchedUseCase> setProgressUseCaseProvider;

  private final Provider<GetCurrentAnatomySystemUseCase> getCurrentAnatomySystemUseCaseProvider;

  private final Provider<GetUserSubscriptionUseCase> getUserSubscriptionUseCaseProvider;

  private final Provider<UserPreferencesRepository> userPreferencesProvider;

  public VideoLessonsViewModel_Factory(Provider<Router> routerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<GetVideoLessonsUseCase> getLessonsUseCaseProvider,
      Provider<GetVideoLessonsProgressUseCase> getProgressUseCaseProvider,
      Provider<SetVideoLessonWatchedUseCase> setProgressUseCaseProvider,
      Provider<GetCurrentAnatomySystemUseCase> getCurrentAnatomySystemUseCaseProvider,
      Provider<GetUserSubscriptionUseCase> getUserSubscriptionUseCaseProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider) {
    this.routerProvider = routerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.getLessonsUseCaseProvider = getLessonsUseCaseProvider;
    this.getProgressUseCaseProvider = getProgressUseCaseProvider;
    this.setProgressUseCaseProvider = setProgressUseCaseProvider;
    this.getCurrentAnatomySystemUseCaseProvider = getCurrentAnatomySystemUseCaseProvider;
    this.getUserSubscriptionUseCaseProvider = getUserSubscriptionUseCaseProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  /**
   * Resolves all eight dependencies on every call, in constructor-parameter order, and returns a
   * new view model each time. If any provider throws, the constructor never runs and no view model
   * is created.
   */
  @Override
  public VideoLessonsViewModel get() {
    return newInstance(routerProvider.get(), analyticsTrackerProvider.get(), getLessonsUseCaseProvider.get(), getProgressUseCaseProvider.get(), setProgressUseCaseProvider.get(), getCurrentAnatomySystemUseCaseProvider.get(), getUserSubscriptionUseCaseProvider.get(), userPreferencesProvider.get());
  }

  /**
   * Does the same as the constructor. Its argument order matches the constructor and newInstance,
   * and every parameter has a different type, so a misordered call fails to compile instead of
   * mixing dependencies.
   */
  public static VideoLessonsViewModel_Factory create(Provider<Router> routerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<GetVideoLessonsUseCase> getLessonsUseCaseProvider,
      Provider<GetVideoLessonsProgressUseCase> getProgressUseCaseProvider,
      Provider<SetVideoLessonWatchedUseCase> setProgressUseCaseProvider,
      Provider<GetCurrentAnatomySystemUseCase> getCurrentAnatomySystemUseCaseProvider,
      Provider<GetUserSubscriptionUseCase> getUserSubscriptionUseCaseProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider) {
    return new VideoLessonsViewModel_Factory(routerProvider, analyticsTrackerProvider, getLessonsUseCaseProvider, getProgressUseCaseProvider, setProgressUseCaseProvider, getCurrentAnatomySystemUseCaseProvider, getUserSubscriptionUseCaseProvider, userPreferencesProvider);
  }

  /**
   * get() uses this method, and callers can also use it for direct construction. It does no null
   * checks, so the arguments reach the view model constructor exactly as passed.
   */
  public static VideoLessonsViewModel newInstance(Router router, AnalyticsTracker analyticsTracker,
      GetVideoLessonsUseCase getLessonsUseCase,
      GetVideoLessonsProgressUseCase getProgressUseCase,
      SetVideoLessonWatchedUseCase setProgressUseCase,
      GetCurrentAnatomySystemUseCase getCurrentAnatomySystemUseCase,
      GetUserSubscriptionUseCase getUserSubscriptionUseCase,
      UserPreferencesRepository userPreferences) {
    return new VideoLessonsViewModel(router, analyticsTracker, getLessonsUseCase, getProgressUseCase, setProgressUseCase, getCurrentAnatomySystemUseCase, getUserSubscriptionUseCase, userPreferences);
  }
}
