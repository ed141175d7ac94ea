/*
 * Supplies SetAnatomySystemUseCase objects for dependency injection from a
 * ParseExceptionToFailureMapper and a CoroutineDispatcher. Both providers are resolved each time
 * get is called, and the values are passed to newInstance, which calls the constructor.
 */
package ru.ixtefen.usecase.anatomySystem;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.ixtefen.core.ParseExceptionToFailureMapper;

public final class SetAnatomySystemUseCase_Factory implements Factory<SetAnatomySystemUseCase> {
  private final Provider<ParseExceptionToFailureMapper> failureMapperProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SetAnatomySystemUseCase_Factory(
      Provider<ParseExceptionToFailureMapper> failureMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.failureMapperProvider = failureMapperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Produces a separate use case per call. Neither provider is read before this point, so
   * constructing the factory alone builds no dependency.
   */
  @Override
  public SetAnatomySystemUseCase get() {
    return newInstance(failureMapperProvider.get(), dispatcherProvider.get());
  }

  public static SetAnatomySystemUseCase_Factory create(
      Provider<ParseExceptionToFailureMapper> failureMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SetAnatomySystemUseCase_Factory(failureMapperProvider, dispatcherProvider);
  }

  /**
   * Builds the use case straight from a mapper and a dispatcher, with no providers involved.
   */
  public static SetAnatomySystemUseCase newInstance(ParseExceptionToFailureMapper failureMapper,
      CoroutineDispatcher dispatcher) {
    return new SetAnatomySystemUseCase(failureMapper, dispatcher);
  }
}
