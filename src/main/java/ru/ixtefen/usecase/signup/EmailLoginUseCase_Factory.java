/*
 * Builds EmailLoginUseCase objects for Dagger from a failure mapper provider and an
 * UpdateUserInstallationUseCase provider. get() resolves both and passes them through newInstance
 * to the constructor, giving a new use case on every call; what the installation provider returns
 * is up to that provider.
 */
package ru.ixtefen.usecase.signup;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.ixtefen.core.ParseExceptionToFailureMapper;

public final class EmailLoginUseCase_Factory implements Factory<EmailLoginUseCase> {
  private final Provider<ParseExceptionToFailureMapper> failureMapperProvider;

  /**
   * Resolved on each get(), so every login use case receives whatever this provider returns at
   * that moment.
   */
  private final Provider<UpdateUserInstallationUseCase> updateUserInstallationUseCaseProvider;

  public EmailLoginUseCase_Factory(Provider<ParseExceptionToFailureMapper> failureMapperProvider,
      Provider<UpdateUserInstallationUseCase> updateUserInstallationUseCaseProvider) {
    this.failureMapperProvider = failureMapperProvider;
    this.updateUserInstallationUseCaseProvider = updateUserInstallationUseCaseProvider;
  }

  @Override
  public EmailLoginUseCase get() {
    return newInstance(failureMapperProvider.get(), updateUserInstallationUseCaseProvider.get());
  }

  public static EmailLoginUseCase_Factory create(
      Provider<ParseExceptionToFailureMapper> failureMapperProvider,
      Provider<UpdateUserInstallationUseCase> updateUserInstallationUseCaseProvider) {
    return new EmailLoginUseCase_Factory(failureMapperProvider, updateUserInstallationUseCaseProvider);
  }

  /**
   * Failure mapper first, installation use case second, matching the EmailLoginUseCase constructor
   * order.
   */
  public static EmailLoginUseCase newInstance(ParseExceptionToFailureMapper failureMapper,
      UpdateUserInstallationUseCase updateUserInstallationUseCase) {
    return new EmailLoginUseCase(failureMapper, updateUserInstallationUseCase);
  }
}
