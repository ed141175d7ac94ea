/*
 * Builds LanguageSelectViewModel instances that need a caller-supplied LanguageSelectionNavigation
 * alongside five injected services. The constructor stores one provider per service.
 * get(navigation) takes a current value from each provider and passes them, with the navigation,
 * to newInstance, which calls the view model's constructor. Because get needs the navigation
 * argument, this class is reached through LanguageSelectViewModel_Factory_Impl rather than serving
 * as a plain no-argument provider.
 */
package ru.ixtefen.ui.languages;

import com.github.terrakok.cicerone.Router;

import javax.inject.Provider;

import ru.ixtefen.analytics.AnalyticsTracker;
import ru.ixtefen.ui.languages.model.LanguageSelectionNavigation;
import ru.ixtefen.usecase.user.GetCurrentUserUseCase;
import ru.ixtefen.usecase.user.UpdateUserInfoUseCase;
import ru.ixtefen.utils.userPreferences.UserPreferencesRepository;

public final class LanguageSelectViewModel_Factory {
  private final Provider<Router> routerProvider;

  private final Provider<UserPreferencesRepository> userPreferencesProvider;

  private final Provider<UpdateUserInfoUseCase> updateUserInfoUseCaseProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public LanguageSelectViewModel_Factory(Provider<Router> routerProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider,
      Provider<UpdateUserInfoUseCase> updateUserInfoUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.routerProvider = routerProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.updateUserInfoUseCaseProvider = updateUserInfoUseCaseProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  /**
   * Every call asks all five providers again, so each view model receives whatever the providers
   * hand out at that moment. The navigation is passed through unchanged.
   */
  public LanguageSelectViewModel get(LanguageSelectionNavigation navigation) {
    return newInstance(navigation, routerProvider.get(), userPreferencesProvider.get(), updateUserInfoUseCaseProvider.get(), getCurrentUserUseCaseProvider.get(), analyticsTrackerProvider.get());
  }

  public static LanguageSelectViewModel_Factory create(Provider<Router> routerProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider,
      Provider<UpdateUserInfoUseCase> updateUserInfoUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new LanguageSelectViewModel_Factory(routerProvider, userPreferencesProvider, updateUserInfoUseCaseProvider, getCurrentUserUseCaseProvider, analyticsTrackerProvider);
  }

  /**
   * The argument order must match the LanguageSelectViewModel constructor: navigation, router,
   * preferences, update use case, current-user use case, tracker.
   */
  public static LanguageSelectViewModel newInstance(LanguageSelectionNavigation navigation,
      Router router, UserPreferencesRepository userPreferences,
      UpdateUserInfoUseCase updateUserInfoUseCase, GetCurrentUserUseCase getCurrentUserUseCase,
      AnalyticsTracker analyticsTracker) {
    return new LanguageSelectViewModel(navigation, router, userPreferences, updateUserInfoUseCase, getCurrentUserUseCase, analyticsTracker);
  }
}
