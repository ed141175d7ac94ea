/*
 * Builds UpdateUserInfoUseCase from three providers: a failure mapper,
 * UpdateUserInstallationUseCase and a coroutine dispatcher. The constructor and create store the
 * providers, and get is the only place they are resolved. get passes their values to newInstance
 * in the same fixed order the use case constructor expects.
 */
package ru.ixtefen.usecase.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.ixtefen.core.ParseExceptionToFailureMapper;
import ru.ixtefen.usecase.signup.UpdateUserInstallationUseCase;

public final class UpdateUserInfoUseCase_Factory implements Factory<UpdateUserInfoUseCase> {
  private final Provider<ParseExceptionToFailureMapper> failureMapperProvider;

  private final Provider<UpdateUserInstallationUseCase> updateUserInstallationUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public UpdateUserInfoUseCase_Factory(
      Provider<ParseExceptionToFailureMapper> failureMapperProvider,
      Provider<UpdateUserInstallationUseCase> updateUserInstallationUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.failureMapperProvider = failureMapperProvider;
    this.updateUserInstallationUseCaseProvider = updateUserInstallationUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public UpdateUserInfoUseCase get() {
    // Resolves the three providers left to right on each call. A provider that throws stops
    // construction before the later ones are asked.
    return newInstance(failureMapperProvider.get(), updateUserInstallationUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static UpdateUserInfoUseCase_Factory create(
      Provider<ParseExceptionToFailureMapper> failureMapperProvider,
      Provider<UpdateUserInstallationUseCase> updateUserInstallationUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new UpdateUserInfoUseCase_Factory(failureMapperProvider, updateUserInstallationUseCaseProvider, dispatcherProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies skip providers entirely. The argument
   * order mirrors the use case constructor.
   */
  public static UpdateUserInfoUseCase newInstance(ParseExceptionToFailureMapper failureMapper,
      UpdateUserInstallationUseCase updateUserInstallationUseCase,
      CoroutineDispatcher dispatcher) {
    return new UpdateUserInfoUseCase(failureMapper, updateUserInstallationUseCase, dispatcher);
  }
}
