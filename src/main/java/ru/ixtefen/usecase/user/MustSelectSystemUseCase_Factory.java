/*
 * Builds MustSelectSystemUseCase from a single GetCurrentUserUseCase provider, which is resolved
 * on every get call rather than when the factory is created.
 */
package ru.ixtefen.usecase.user;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MustSelectSystemUseCase_Factory implements Factory<MustSelectSystemUseCase> {
  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  public MustSelectSystemUseCase_Factory(
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider) {
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
  }

  @Override
  public MustSelectSystemUseCase get() {
    // A dependency is requested for each use case built. Whether it is the same object each time
    // depends on the provider's binding, not on this factory.
    return newInstance(getCurrentUserUseCaseProvider.get());
  }

  public static MustSelectSystemUseCase_Factory create(
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider) {
    return new MustSelectSystemUseCase_Factory(getCurrentUserUseCaseProvider);
  }

  public static MustSelectSystemUseCase newInstance(GetCurrentUserUseCase getCurrentUserUseCase) {
    return new MustSelectSystemUseCase(getCurrentUserUseCase);
  }
}
