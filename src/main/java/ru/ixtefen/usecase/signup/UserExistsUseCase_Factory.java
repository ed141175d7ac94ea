/*
 * Creates UserExistsUseCase instances for Dagger from a single failure mapper provider, resolving
 * it on every get() and building a fresh use case each time.
 */
package ru.ixtefen.usecase.signup;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.ixtefen.core.ParseExceptionToFailureMapper;

public final class UserExistsUseCase_Factory implements Factory<UserExistsUseCase> {
  private final Provider<ParseExceptionToFailureMapper> failureMapperProvider;

  /**
   * Only stores the provider; a null value fails at the first get() rather than here.
   */
  public UserExistsUseCase_Factory(Provider<ParseExceptionToFailureMapper> failureMapperProvider) {
    this.failureMapperProvider = failureMapperProvider;
  }

  @Override
  public UserExistsUseCase get() {
    return newInstance(failureMapperProvider.get());
  }

  public static UserExistsUseCase_Factory create(
      Provider<ParseExceptionToFailureMapper> failureMapperProvider) {
    return new UserExistsUseCase_Factory(failureMapperProvider);
  }

  /**
   * Skips the provider for callers that already hold a mapper.
   */
  public static UserExistsUseCase newInstance(ParseExceptionToFailureMapper failureMapper) {
    return new UserExistsUseCase(failureMapper);
  }
}
