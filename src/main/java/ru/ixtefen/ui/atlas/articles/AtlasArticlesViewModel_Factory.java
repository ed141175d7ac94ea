/*
 * Builds AtlasArticlesViewModel instances for Dagger from eight providers, one per constructor
 * dependency. Calling get() resolves every provider and hands the values, in constructor order, to
 * newInstance, which calls the view model's constructor. create is a static wrapper around this
 * class's constructor that only stores the providers. newInstance lets a caller that already holds
 * resolved dependencies build the view model without any provider.
 */
package ru.ixtefen.ui.atlas.articles;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.ixtefen.analytics.AnalyticsTracker;
import ru.ixtefen.usecase.atlas.GetAtlasArticlesUseCase;
import ru.ixtefen.usecase.atlas.GetAtlasSectionsUseCase;
import ru.ixtefen.usecase.atlas.GetAtlasSubsectionsUseCase;
import ru.ixtefen.usecase.subscription.GetUserSubscriptionUseCase;
import ru.ixtefen.utils.appNotifications.AppNotificationsProvider;
import ru.ixtefen.utils.userPreferences.UserPreferencesRepository;

public final class AtlasArticlesViewModel_Factory implements Factory<AtlasArticlesViewModel> {
  /**
   * The fields hold the providers unresolved, in the same order as the view model's constructor
   * parameters. No dependency is fetched until get() is called.
   */
  private final Provider<Router> routerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<GetAtlasSectionsUseCase> getAtlasSectionsUseCaseProvider;

  private final Provider<GetAtlasSubsectionsUseCase> getAtlasSubsectionsUseCaseProvider;

  private final Provider<GetAtlasArticlesUseCase> getAtlasArticlesUseCaseProvider;

  private final Provider<AppNotificationsProvider> appNotificationsProvider;

  private final Provider<UserPreferencesRepository> userPreferencesProvider;

  private final Provider<GetUserSubscriptionUseCase> getUserSubscriptionUseCaseProvider;

  public AtlasArticlesViewModel_Factory(Provider<Router> routerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<GetAtlasSectionsUseCase> getAtlasSectionsUseCaseProvider,
      Provider<GetAtlasSubsectionsUseCase> getAtlasSubsectionsUseCaseProvider,
      Provider<GetAtlasArticlesUseCase> getAtlasArticlesUseCaseProvider,
      Provider<AppNotificationsProvider> appNotificationsProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider,
      Provider<GetUserSubscriptionUseCase> getUserSubscriptionUseCaseProvider) {
    // The providers are stored without null checks. A null provider fails only later, with a
    // NullPointerException, when get() dereferences it.
    this.routerProvider = routerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.getAtlasSectionsUseCaseProvider = getAtlasSectionsUseCaseProvider;
    this.getAtlasSubsectionsUseCaseProvider = getAtlasSubsectionsUseCaseProvider;
    this.getAtlasArticlesUseCaseProvider = getAtlasArticlesUseCaseProvider;
    this.appNotificationsProvider = appNotificationsProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.getUserSubscriptionUseCaseProvider = getUserSubscriptionUseCaseProvider;
  }

  @Override
  public AtlasArticlesViewModel get() {
    // Each call resolves all eight providers, left to right, and returns a new view model. Whether
    // the dependencies inside it are also new depends on each provider's scope. If any provider
    // throws, construction stops before the view model exists, and the providers that come after
    // it are never called.
    return newInstance(routerProvider.get(), analyticsTrackerProvider.get(), getAtlasSectionsUseCaseProvider.get(), getAtlasSubsectionsUseCaseProvider.get(), getAtlasArticlesUseCaseProvider.get(), appNotificationsProvider.get(), userPreferencesProvider.get(), getUserSubscriptionUseCaseProvider.get());
  }

  public static AtlasArticlesViewModel_Factory create(Provider<Router> routerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<GetAtlasSectionsUseCase> getAtlasSectionsUseCaseProvider,
      Provider<GetAtlasSubsectionsUseCase> getAtlasSubsectionsUseCaseProvider,
      Provider<GetAtlasArticlesUseCase> getAtlasArticlesUseCaseProvider,
      Provider<AppNotificationsProvider> appNotificationsProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider,
      Provider<GetUserSubscriptionUseCase> getUserSubscriptionUseCaseProvider) {
    // Equivalent to the constructor. Keeping this static entry point lets callers obtain a factory
    // without calling new.
    return new AtlasArticlesViewModel_Factory(routerProvider, analyticsTrackerProvider, getAtlasSectionsUseCaseProvider, getAtlasSubsectionsUseCaseProvider, getAtlasArticlesUseCaseProvider, appNotificationsProvider, userPreferencesProvider, getUserSubscriptionUseCaseProvider);
  }

  public static AtlasArticlesViewModel newInstance(Router router,
      AnalyticsTracker analyticsTracker, GetAtlasSectionsUseCase getAtlasSectionsUseCase,
      GetAtlasSubsectionsUseCase getAtlasSubsectionsUseCase,
      GetAtlasArticlesUseCase getAtlasArticlesUseCase,
      AppNotificationsProvider appNotificationsProvider,
      UserPreferencesRepository userPreferencesRepository,
      GetUserSubscriptionUseCase getUserSubscriptionUseCase) {
    // The argument list mirrors the AtlasArticlesViewModel constructor. If that constructor gains,
    // loses or reorders a parameter, this signature, the fields and get() must change in step.
    return new AtlasArticlesViewModel(router, analyticsTracker, getAtlasSectionsUseCase, getAtlasSubsectionsUseCase, getAtlasArticlesUseCase, appNotificationsProvider, userPreferencesRepository, getUserSubscriptionUseCase);
  }
}
