/*
 * Assembles EmailSignupUseCase objects for Dagger with the same two dependencies as the email
 * login factory: a failure mapper and an installation update use case. Providers are stored at
 * construction, resolved on each get(), and passed to newInstance, so every call yields a separate
 * use case.
 */
package ru.ixtefen.usecase.signup;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.ixtefen.core.ParseExceptionToFailureMapper;

public final class EmailSignupUseCase_Factory implements Factory<EmailSignupUseCase> {
  private final Provider<ParseExceptionToFailureMapper> failureMapperProvider;

  private final Provider<UpdateUserInstallationUseCase> updateUserInstallationUseCaseProvider;

  /**
   * Neither provider is invoked or null-checked here; problems appear only when get() runs.
   */
  public EmailSignupUseCase_Factory(Provider<ParseExceptionToFailureMapper> failureMapperProvider,
      Provider<UpdateUserInstallationUseCase> updateUserInstallationUseCaseProvider) {
    this.failureMapperProvider = failureMapperProvider;
    this.updateUserInstallationUseCaseProvider = updateUserInstallationUseCaseProvider;
  }

  @Override
  public EmailSignupUseCase get() {
    return newInstance(failureMapperProvider.get(), updateUserInstallationUseCaseProvider.get());
  }

  public static EmailSignupUseCase_Factory create(
      Provider<ParseExceptionToFailureMapper> failureMapperProvider,
      Provider<UpdateUserInstallationUseCase> updateUserInstallationUseCaseProvider) {
    return new EmailSignupUseCase_Factory(failureMapperProvider, updateUserInstallationUseCaseProvider);
  }

  /**
   * Callable directly with concrete values; argument order follows the EmailSignupUseCase
   * constructor.
   */
  public static EmailSignupUseCase newInstance(ParseExceptionToFailureMapper failureMapper,
      UpdateUserInstallationUseCase updateUserInstallationUseCase) {
    return new EmailSignupUseCase(failureMapper, updateUserInstallationUseCase);
  }
}
