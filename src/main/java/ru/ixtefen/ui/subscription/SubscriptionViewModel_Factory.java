/*
 * Builds SubscriptionViewModel instances from seven javax.inject Providers, one for each
 * constructor argument. The constructor and the static create method only store the providers, so
 * nothing is resolved until get() runs. get() then asks every provider for a value and passes the
 * results to newInstance, which calls the view model constructor directly. The factory keeps no
 * state beyond the providers. Whether a dependency is shared or fresh on each call therefore
 * depends on how its provider was set up, not on this class.
 */
package ru.ixtefen.ui.subscription;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.ixtefen.analytics.AnalyticsTracker;
import ru.ixtefen.usecase.GetRemoteConfigUseCase;
import ru.ixtefen.usecase.subscription.GetSubscriptionPlansUseCase;
import ru.ixtefen.usecase.subscription.OtherPaymentMethodUseCase;
import ru.ixtefen.usecase.user.GetCurrentUserUseCase;
import ru.ixtefen.utils.userPreferences.UserPreferencesRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubscriptionViewModel_Factory implements Factory<SubscriptionViewModel> {
  // Providers are held instead of resolved objects, so lookup is deferred to each get() call; the
  // field order follows the constructor argument order of SubscriptionViewModel.
  private final Provider<Router> routerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<GetSubscriptionPlansUseCase> getSubscriptionPlansUseCaseProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<GetRemoteConfigUseCase> getRemoteConfigUseCaseProvider;

  private final Provider<OtherPaymentMethodUseCase> otherPaymentUseCaseProvider;

  private final Provider<UserPreferencesRepository> userPreferencesProvider;

  public SubscriptionViewModel_Factory(Provider<Router> routerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<GetSubscriptionPlansUseCase> getSubscriptionPlansUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<GetRemoteConfigUseCase> getRemoteConfigUseCaseProvider,
      Provider<OtherPaymentMethodUseCase> otherPaymentUseCaseProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider) {
    this.routerProvider = routerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.getSubscriptionPlansUseCaseProvider = getSubscriptionPlansUseCaseProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.getRemoteConfigUseCaseProvider = getRemoteConfigUseCaseProvider;
    this.otherPaymentUseCaseProvider = otherPaymentUseCaseProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public SubscriptionViewModel get() {
    // Resolves all seven providers on every call and builds a new view model each time; no
    // instance is cached here, and argument positions must line up with newInstance.
    return newInstance(routerProvider.get(), analyticsTrackerProvider.get(), getSubscriptionPlansUseCaseProvider.get(), getCurrentUserUseCaseProvider.get(), getRemoteConfigUseCaseProvider.get(), otherPaymentUseCaseProvider.get(), userPreferencesProvider.get());
  }

  // Static entry point equivalent to the constructor; it takes the providers in the same order and
  // only wraps them.
  public static SubscriptionViewModel_Factory create(Provider<Router> routerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<GetSubscriptionPlansUseCase> getSubscriptionPlansUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<GetRemoteConfigUseCase> getRemoteConfigUseCaseProvider,
      Provider<OtherPaymentMethodUseCase> otherPaymentUseCaseProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider) {
    return new SubscriptionViewModel_Factory(routerProvider, analyticsTrackerProvider, getSubscriptionPlansUseCaseProvider, getCurrentUserUseCaseProvider, getRemoteConfigUseCaseProvider, otherPaymentUseCaseProvider, userPreferencesProvider);
  }

  // Construction path that skips providers entirely, so callers, get() included, must pass
  // already-resolved objects in constructor order.
  public static SubscriptionViewModel newInstance(Router router,
      AnalyticsTracker analyticsTracker, GetSubscriptionPlansUseCase getSubscriptionPlansUseCase,
      GetCurrentUserUseCase getCurrentUserUseCase,
      GetRemoteConfigUseCase getRemoteConfigUseCase,
      OtherPaymentMethodUseCase otherPaymentUseCase,
      UserPreferencesRepository userPreferences) {
    return new SubscriptionViewModel(router, analyticsTracker, getSubscriptionPlansUseCase, getCurrentUserUseCase, getRemoteConfigUseCase, otherPaymentUseCase, userPreferences);
  }
}
