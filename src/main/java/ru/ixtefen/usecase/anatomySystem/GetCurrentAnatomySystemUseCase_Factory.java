/*
 * Builds GetCurrentAnatomySystemUseCase objects for dependency injection by combining two other
 * use cases, GetCurrentUserUseCase and GetAnatomySystemsUseCase, with a
 * ParseExceptionToFailureMapper. The constructor stores the three providers. get resolves them and
 * passes the results to newInstance, which calls the constructor, and create is the static way to
 * build the factory.
 */
package ru.ixtefen.usecase.anatomySystem;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.ixtefen.core.ParseExceptionToFailureMapper;
import ru.ixtefen.usecase.user.GetCurrentUserUseCase;

public final class GetCurrentAnatomySystemUseCase_Factory implements Factory<GetCurrentAnatomySystemUseCase> {
  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  /**
   * Both use case providers are read on every get call, so each new GetCurrentAnatomySystemUseCase
   * receives whatever instances those providers return at that moment.
   */
  private final Provider<GetAnatomySystemsUseCase> getAnatomySystemsUseCaseProvider;

  private final Provider<ParseExceptionToFailureMapper> failureMapperProvider;

  public GetCurrentAnatomySystemUseCase_Factory(
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<GetAnatomySystemsUseCase> getAnatomySystemsUseCaseProvider,
      Provider<ParseExceptionToFailureMapper> failureMapperProvider) {
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.getAnatomySystemsUseCaseProvider = getAnatomySystemsUseCaseProvider;
    this.failureMapperProvider = failureMapperProvider;
  }

  /**
   * Providers are resolved in constructor order: current user use case, anatomy systems use case,
   * then failure mapper.
   */
  @Override
  public GetCurrentAnatomySystemUseCase get() {
    return newInstance(getCurrentUserUseCaseProvider.get(), getAnatomySystemsUseCaseProvider.get(), failureMapperProvider.get());
  }

  public static GetCurrentAnatomySystemUseCase_Factory create(
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<GetAnatomySystemsUseCase> getAnatomySystemsUseCaseProvider,
      Provider<ParseExceptionToFailureMapper> failureMapperProvider) {
    return new GetCurrentAnatomySystemUseCase_Factory(getCurrentUserUseCaseProvider, getAnatomySystemsUseCaseProvider, failureMapperProvider);
  }

  public static GetCurrentAnatomySystemUseCase newInstance(
      GetCurrentUserUseCase getCurrentUserUseCase,
      GetAnatomySystemsUseCase getAnatomySystemsUseCase,
      ParseExceptionToFailureMapper failureMapper) {
    return new GetCurrentAnatomySystemUseCase(getCurrentUserUseCase, getAnatomySystemsUseCase, failureMapper);
  }
}
