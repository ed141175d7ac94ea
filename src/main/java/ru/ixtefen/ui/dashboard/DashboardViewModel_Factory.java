/*
 * A Dagger factory that assembles a DashboardViewModel from fourteen dependencies. The constructor
 * only stores one Provider per dependency. Each get call asks every provider for an instance, in
 * the order the DashboardViewModel constructor takes them, and hands them to newInstance, so every
 * get returns a new view model. create is the static way to build the factory. newInstance builds
 * a view model directly from objects that are already available, with no providers involved.
 */
package ru.ixtefen.ui.dashboard;

import com.github.terrakok.cicerone.Router;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.ixtefen.analytics.AnalyticsTracker;
import ru.ixtefen.usecase.LoadStructuresUseCase;
import ru.ixtefen.usecase.anatomySystem.GetCurrentAnatomySystemUseCase;
import ru.ixtefen.usecase.article.GetArticlesProgressUseCase;
import ru.ixtefen.usecase.atlas.GetAtlasProgressUseCase;
import ru.ixtefen.usecase.subscription.GetUserSubscriptionUseCase;
import ru.ixtefen.usecase.subscription.OtherPaymentMethodUseCase;
import ru.ixtefen.usecase.textQuestion.GetTextQuestionsProgressUseCase;
import ru.ixtefen.usecase.user.GetCurrentUserUseCase;
import ru.ixtefen.usecase.video.GetVideoLessonsProgressUseCase;
import ru.ixtefen.utils.appNotifications.AppNotificationsProvider;
import ru.ixtefen.utils.userPreferences.UserPreferencesRepository;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  // Dependencies are held as Providers rather than instances, so nothing is obtained until get is
  // called; whether repeated calls return the same object depends on how each binding is scoped.
  private final Provider<Router> routerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<AppNotificationsProvider> appNotificationsProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<GetCurrentAnatomySystemUseCase> getCurrentAnatomySystemUseCaseProvider;

  private final Provider<GetAtlasProgressUseCase> getAtlasProgressUseCaseProvider;

  private final Provider<GetTextQuestionsProgressUseCase> getTextQuestionsProgressUseCaseProvider;

  // The field name says videos, but the type is GetVideoLessonsProgressUseCase; only its position
  // in the argument lists has to match, not its name.
  private final Provider<GetVideoLessonsProgressUseCase> getVideosProgressUseCaseProvider;

  private final Provider<UserPreferencesRepository> userPreferencesProvider;

  private final Provider<GetArticlesProgressUseCase> getArticlesProgressUseCaseProvider;

  private final Provider<OtherPaymentMethodUseCase> otherPaymentMethodUseCaseProvider;

  private final Provider<GetUserSubscriptionUseCase> getUserSubscriptionUseCaseProvider;

  // Holds a LoadStructuresUseCase provider despite its name, and it is passed last to newInstance.
  private final Provider<LoadStructuresUseCase> getAllStructureUseCaseProvider;

  // Only stores the providers without calling any of them, so building the factory obtains no
  // dependency and does no other work.
  public DashboardViewModel_Factory(Provider<Router> routerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AppNotificationsProvider> appNotificationsProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<GetCurrentAnatomySystemUseCase> getCurrentAnatomySystemUseCaseProvider,
      Provider<GetAtlasProgressUseCase> getAtlasProgressUseCaseProvider,
      Provider<GetTextQuestionsProgressUseCase> getTextQuestionsProgressUseCaseProvider,
      Provider<GetVideoLessonsProgressUseCase> getVideosProgressUseCaseProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider,
      Provider<GetArticlesProgressUseCase> getArticlesProgressUseCaseProvider,
      Provider<OtherPaymentMethodUseCase> otherPaymentMethodUseCaseProvider,
      Provider<GetUserSubscriptionUseCase> getUserSubscriptionUseCaseProvider,
      Provider<LoadStructuresUseCase> getAllStructureUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.appNotificationsProvider = appNotificationsProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.getCurrentAnatomySystemUseCaseProvider = getCurrentAnatomySystemUseCaseProvider;
    this.getAtlasProgressUseCaseProvider = getAtlasProgressUseCaseProvider;
    this.getTextQuestionsProgressUseCaseProvider = getTextQuestionsProgressUseCaseProvider;
    this.getVideosProgressUseCaseProvider = getVideosProgressUseCaseProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.getArticlesProgressUseCaseProvider = getArticlesProgressUseCaseProvider;
    this.otherPaymentMethodUseCaseProvider = otherPaymentMethodUseCaseProvider;
    this.getUserSubscriptionUseCaseProvider = getUserSubscriptionUseCaseProvider;
    this.getAllStructureUseCaseProvider = getAllStructureUseCaseProvider;
  }

  @Override
  public DashboardViewModel get() {
    // Java evaluates the arguments left to right, so if one provider throws, the later providers
    // are never called and no view model is made.
    return newInstance(routerProvider.get(), dispatcherProvider.get(), analyticsTrackerProvider.get(), appNotificationsProvider.get(), getCurrentUserUseCaseProvider.get(), getCurrentAnatomySystemUseCaseProvider.get(), getAtlasProgressUseCaseProvider.get(), getTextQuestionsProgressUseCaseProvider.get(), getVideosProgressUseCaseProvider.get(), userPreferencesProvider.get(), getArticlesProgressUseCaseProvider.get(), otherPaymentMethodUseCaseProvider.get(), getUserSubscriptionUseCaseProvider.get(), getAllStructureUseCaseProvider.get());
  }

  public static DashboardViewModel_Factory create(Provider<Router> routerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AppNotificationsProvider> appNotificationsProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<GetCurrentAnatomySystemUseCase> getCurrentAnatomySystemUseCaseProvider,
      Provider<GetAtlasProgressUseCase> getAtlasProgressUseCaseProvider,
      Provider<GetTextQuestionsProgressUseCase> getTextQuestionsProgressUseCaseProvider,
      Provider<GetVideoLessonsProgressUseCase> getVideosProgressUseCaseProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider,
      Provider<GetArticlesProgressUseCase> getArticlesProgressUseCaseProvider,
      Provider<OtherPaymentMethodUseCase> otherPaymentMethodUseCaseProvider,
      Provider<GetUserSubscriptionUseCase> getUserSubscriptionUseCaseProvider,
      Provider<LoadStructuresUseCase> getAllStructureUseCaseProvider) {
    // The parameter order matches the constructor's. Every parameter has a different type, so
    // passing two providers in swapped positions fails to compile.
    return new DashboardViewModel_Factory(routerProvider, dispatcherProvider, analyticsTrackerProvider, appNotificationsProvider, getCurrentUserUseCaseProvider, getCurrentAnatomySystemUseCaseProvider, getAtlasProgressUseCaseProvider, getTextQuestionsProgressUseCaseProvider, getVideosProgressUseCaseProvider, userPreferencesProvider, getArticlesProgressUseCaseProvider, otherPaymentMethodUseCaseProvider, getUserSubscriptionUseCaseProvider, getAllStructureUseCaseProvider);
  }

  // Bypasses the providers entirely and passes the arguments straight to the DashboardViewModel
  // constructor in the same order. Any change to that constructor's parameters must be made here,
  // in get and in create as well.
  public static DashboardViewModel newInstance(Router router, CoroutineDispatcher dispatcher,
      AnalyticsTracker analyticsTracker, AppNotificationsProvider appNotificationsProvider,
      GetCurrentUserUseCase getCurrentUserUseCase,
      GetCurrentAnatomySystemUseCase getCurrentAnatomySystemUseCase,
      GetAtlasProgressUseCase getAtlasProgressUseCase,
      GetTextQuestionsProgressUseCase getTextQuestionsProgressUseCase,
      GetVideoLessonsProgressUseCase getVideosProgressUseCase, UserPreferencesRepository userPreferences,
      GetArticlesProgressUseCase getArticlesProgressUseCase,
      OtherPaymentMethodUseCase otherPaymentMethodUseCase,
      GetUserSubscriptionUseCase getUserSubscriptionUseCase,
      LoadStructuresUseCase getAllStructureUseCase) {
    return new DashboardViewModel(router, dispatcher, analyticsTracker, appNotificationsProvider, getCurrentUserUseCase, getCurrentAnatomySystemUseCase, getAtlasProgressUseCase, getTextQuestionsProgressUseCase, getVideosProgressUseCase, userPreferences, getArticlesProgressUseCase, otherPaymentMethodUseCase, getUserSubscriptionUseCase, getAllStructureUseCase);
  }
}
