/*
 * Builds ProfileViewModel objects for Dagger from six providers, one for each constructor
 * argument. The constructor and create only store the providers. Each get call asks every provider
 * for a value and passes the values, in order, to newInstance, which calls the ProfileViewModel
 * constructor. Callers that already hold the six objects can call newInstance directly and skip
 * the providers.
 */
package ru.ixtefen.ui.profile;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.ixtefen.analytics.AnalyticsTracker;
import ru.ixtefen.usecase.subscription.OtherPaymentMethodUseCase;
import ru.ixtefen.usecase.user.GetCurrentUserUseCase;
import ru.ixtefen.utils.userPreferences.UserPreferencesRepository;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  /**
   * The factory holds providers rather than values, so nothing is resolved until get runs. The
   * fields are final and are set once in the constructor.
   */
  private final Provider<Router> routerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<OtherPaymentMethodUseCase> otherPaymentMethodUseCaseProvider;

  private final Provider<UserPreferencesRepository> userPreferencesProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ProfileViewModel_Factory(Provider<Router> routerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<OtherPaymentMethodUseCase> otherPaymentMethodUseCaseProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.routerProvider = routerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.otherPaymentMethodUseCaseProvider = otherPaymentMethodUseCaseProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Each call runs get on all six providers and returns a new ProfileViewModel. Whether two view
   * models share a router, use case, repository or dispatcher depends on how those providers are
   * bound.
   */
  @Override
  public ProfileViewModel get() {
    return newInstance(routerProvider.get(), analyticsTrackerProvider.get(), getCurrentUserUseCaseProvider.get(), otherPaymentMethodUseCaseProvider.get(), userPreferencesProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static counterpart of the constructor. It takes the same six providers in the same order and
   * keeps them unchanged.
   */
  public static ProfileViewModel_Factory create(Provider<Router> routerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<OtherPaymentMethodUseCase> otherPaymentMethodUseCaseProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ProfileViewModel_Factory(routerProvider, analyticsTrackerProvider, getCurrentUserUseCaseProvider, otherPaymentMethodUseCaseProvider, userPreferencesProvider, dispatcherProvider);
  }

  /**
   * Arguments reach the constructor by position. The six parameter types all differ, so a change
   * to the ProfileViewModel constructor's order fails to compile here instead of silently swapping
   * values.
   */
  public static ProfileViewModel newInstance(Router router, AnalyticsTracker analyticsTracker,
      GetCurrentUserUseCase getCurrentUserUseCase,
      OtherPaymentMethodUseCase otherPaymentMethodUseCase,
      UserPreferencesRepository userPreferences, CoroutineDispatcher dispatcher) {
    return new ProfileViewModel(router, analyticsTracker, getCurrentUserUseCase, otherPaymentMethodUseCase, userPreferences, dispatcher);
  }
}
