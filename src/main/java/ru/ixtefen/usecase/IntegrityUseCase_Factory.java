/*
 * Supplies IntegrityUseCase instances for dependency injection, each built around an IntegrityApi
 * taken from one provider.
 */
package ru.ixtefen.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.ixtefen.api.IntegrityApi;

public final class IntegrityUseCase_Factory implements Factory<IntegrityUseCase> {
  private final Provider<IntegrityApi> integrityApiProvider;

  public IntegrityUseCase_Factory(Provider<IntegrityApi> integrityApiProvider) {
    this.integrityApiProvider = integrityApiProvider;
  }

  /**
   * Looks the IntegrityApi up through the provider on each call and wraps it in a new
   * IntegrityUseCase.
   */
  @Override
  public IntegrityUseCase get() {
    return newInstance(integrityApiProvider.get());
  }

  public static IntegrityUseCase_Factory create(Provider<IntegrityApi> integrityApiProvider) {
    return new IntegrityUseCase_Factory(integrityApiProvider);
  }

  public static IntegrityUseCase newInstance(IntegrityApi integrityApi) {
    return new IntegrityUseCase(integrityApi);
  }
}
