/*
 * Builds SplashViewModel instances from three providers: a router, a social sign-up use case and
 * an analytics tracker. Each get call pulls one value from each provider and passes them to
 * newInstance, which calls the constructor, so every get yields a new view model.
 */
package ru.ixtefen.ui.onboarding.splash;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.ixtefen.analytics.AnalyticsTracker;
import ru.ixtefen.usecase.signup.SocialSingUpUseCase;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<SocialSingUpUseCase> signupSocialUseCaseProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Only stores the providers; nothing is fetched until get.
   */
  public SplashViewModel_Factory(Provider<Router> routerProvider,
      Provider<SocialSingUpUseCase> signupSocialUseCaseProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.routerProvider = routerProvider;
    this.signupSocialUseCaseProvider = signupSocialUseCaseProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public SplashViewModel get() {
    return newInstance(routerProvider.get(), signupSocialUseCaseProvider.get(), analyticsTrackerProvider.get());
  }

  /**
   * Same as the constructor, offered as a static call.
   */
  public static SplashViewModel_Factory create(Provider<Router> routerProvider,
      Provider<SocialSingUpUseCase> signupSocialUseCaseProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new SplashViewModel_Factory(routerProvider, signupSocialUseCaseProvider, analyticsTrackerProvider);
  }

  /**
   * Argument order must match the SplashViewModel constructor: router, sign-up use case, tracker.
   */
  public static SplashViewModel newInstance(Router router, SocialSingUpUseCase signupSocialUseCase,
      AnalyticsTracker analyticsTracker) {
    return new SplashViewModel(router, signupSocialUseCase, analyticsTracker);
  }
}
