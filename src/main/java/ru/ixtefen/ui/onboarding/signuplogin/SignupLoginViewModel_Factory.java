/*
 * Builds SignupLoginViewModel instances from seven injected services. The constructor or create
 * stores one provider per service. get, the Factory contract method, takes a value from each
 * provider and hands all seven to newInstance, which calls the view-model constructor. Unlike the
 * language-selection factory, no runtime argument is needed, so this class itself serves as the
 * view model's provider.
 */
package ru.ixtefen.ui.onboarding.signuplogin;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.ixtefen.analytics.AnalyticsTracker;
import ru.ixtefen.usecase.signup.EmailLoginUseCase;
import ru.ixtefen.usecase.signup.EmailSignupUseCase;
import ru.ixtefen.usecase.signup.ForgotPasswordUseCase;
import ru.ixtefen.usecase.signup.UserExistsUseCase;
import ru.ixtefen.usecase.user.GetCurrentUserUseCase;

public final class SignupLoginViewModel_Factory implements Factory<SignupLoginViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<EmailSignupUseCase> emailSignupUseCaseProvider;

  private final Provider<UserExistsUseCase> userExistsUseCaseProvider;

  private final Provider<EmailLoginUseCase> emailLoginUseCaseProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<ForgotPasswordUseCase> forgotPasswordUseCaseProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Only stores the providers; no service is requested until get runs.
   */
  public SignupLoginViewModel_Factory(Provider<Router> routerProvider,
      Provider<EmailSignupUseCase> emailSignupUseCaseProvider,
      Provider<UserExistsUseCase> userExistsUseCaseProvider,
      Provider<EmailLoginUseCase> emailLoginUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<ForgotPasswordUseCase> forgotPasswordUseCaseProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.routerProvider = routerProvider;
    this.emailSignupUseCaseProvider = emailSignupUseCaseProvider;
    this.userExistsUseCaseProvider = userExistsUseCaseProvider;
    this.emailLoginUseCaseProvider = emailLoginUseCaseProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.forgotPasswordUseCaseProvider = forgotPasswordUseCaseProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public SignupLoginViewModel get() {
    // Providers are read in constructor order: router, signup, user-exists, login, current user,
    // forgot password, analytics. Each call builds a new view model after a fresh get on every
    // provider.
    return newInstance(routerProvider.get(), emailSignupUseCaseProvider.get(), userExistsUseCaseProvider.get(), emailLoginUseCaseProvider.get(), getCurrentUserUseCaseProvider.get(), forgotPasswordUseCaseProvider.get(), analyticsTrackerProvider.get());
  }

  /**
   * Equivalent to the constructor and performs no checks, so a null provider only fails once get
   * calls it.
   */
  public static SignupLoginViewModel_Factory create(Provider<Router> routerProvider,
      Provider<EmailSignupUseCase> emailSignupUseCaseProvider,
      Provider<UserExistsUseCase> userExistsUseCaseProvider,
      Provider<EmailLoginUseCase> emailLoginUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<ForgotPasswordUseCase> forgotPasswordUseCaseProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new SignupLoginViewModel_Factory(routerProvider, emailSignupUseCaseProvider, userExistsUseCaseProvider, emailLoginUseCaseProvider, getCurrentUserUseCaseProvider, forgotPasswordUseCaseProvider, analyticsTrackerProvider);
  }

  /**
   * Builds a view model from ready values without touching any provider. The argument order must
   * match SignupLoginViewModel's constructor.
   */
  public static SignupLoginViewModel newInstance(Router router,
      EmailSignupUseCase emailSignupUseCase, UserExistsUseCase userExistsUseCase,
      EmailLoginUseCase emailLoginUseCase, GetCurrentUserUseCase getCurrentUserUseCase,
      ForgotPasswordUseCase forgotPasswordUseCase, AnalyticsTracker analyticsTracker) {
    return new SignupLoginViewModel(router, emailSignupUseCase, userExistsUseCase, emailLoginUseCase, getCurrentUserUseCase, forgotPasswordUseCase, analyticsTracker);
  }
}
