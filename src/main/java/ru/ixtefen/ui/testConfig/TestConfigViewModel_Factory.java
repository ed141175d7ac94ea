/*
 * Builds TestConfigViewModel instances for Dagger. The three providers are captured once, at
 * construction. Each get() call then pulls a value from every provider and passes them to the view
 * model constructor in the order router, analytics tracker, user preferences. The static create
 * method wraps providers into a factory. The static newInstance method builds the view model
 * directly from dependencies that are already resolved, without any providers.
 */
package ru.ixtefen.ui.testConfig;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.ixtefen.analytics.AnalyticsTracker;
import ru.ixtefen.utils.userPreferences.UserPreferencesRepository;

public final class TestConfigViewModel_Factory implements Factory<TestConfigViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<UserPreferencesRepository> userPreferencesProvider;

  public TestConfigViewModel_Factory(Provider<Router> routerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider) {
    this.routerProvider = routerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public TestConfigViewModel get() {
    // Providers are queried on every call rather than cached here, so whether repeated calls share
    // instances depends on each provider's own scope.
    return newInstance(routerProvider.get(), analyticsTrackerProvider.get(), userPreferencesProvider.get());
  }

  public static TestConfigViewModel_Factory create(Provider<Router> routerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider) {
    return new TestConfigViewModel_Factory(routerProvider, analyticsTrackerProvider, userPreferencesProvider);
  }

  /**
   * Any caller that already holds the three dependencies can construct the view model this way, so
   * the argument order here must track the TestConfigViewModel constructor.
   */
  public static TestConfigViewModel newInstance(Router router, AnalyticsTracker analyticsTracker,
      UserPreferencesRepository userPreferences) {
    return new TestConfigViewModel(router, analyticsTracker, userPreferences);
  }
}
