/*
 * Produces ForgotPasswordUseCase instances for Dagger from one failure mapper provider, creating a
 * new use case on every get().
 */
package ru.ixtefen.usecase.signup;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.ixtefen.core.ParseExceptionToFailureMapper;

public final class ForgotPasswordUseCase_Factory implements Factory<ForgotPasswordUseCase> {
  private final Provider<ParseExceptionToFailureMapper> failureMapperProvider;

  public ForgotPasswordUseCase_Factory(Provider<ParseExceptionToFailureMapper> failureMapperProvider) {
    this.failureMapperProvider = failureMapperProvider;
  }

  @Override
  public ForgotPasswordUseCase get() {
    // The mapper provider is queried on each call, so the factory never holds a mapper itself.
    return newInstance(failureMapperProvider.get());
  }

  public static ForgotPasswordUseCase_Factory create(
      Provider<ParseExceptionToFailureMapper> failureMapperProvider) {
    return new ForgotPasswordUseCase_Factory(failureMapperProvider);
  }

  /**
   * Direct path that skips the provider and wraps a mapper the caller already has.
   */
  public static ForgotPasswordUseCase newInstance(ParseExceptionToFailureMapper failureMapper) {
    return new ForgotPasswordUseCase(failureMapper);
  }
}
