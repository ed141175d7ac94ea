/*
 * Builds AndroidFilterUseCase objects from one stored CoroutineDispatcher provider; get() asks
 * that provider for a dispatcher and passes it through newInstance, so each call yields a new use
 * case.
 */
package ru.ixtefen.usecase.subscription;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AndroidFilterUseCase_Factory implements Factory<AndroidFilterUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public AndroidFilterUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AndroidFilterUseCase get() {
    // The dispatcher is fetched on every call, so whichever dispatcher the binding returns at that
    // moment is the one handed to the constructor.
    return newInstance(dispatcherProvider.get());
  }

  public static AndroidFilterUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new AndroidFilterUseCase_Factory(dispatcherProvider);
  }

  public static AndroidFilterUseCase newInstance(CoroutineDispatcher dispatcher) {
    return new AndroidFilterUseCase(dispatcher);
  }
}
