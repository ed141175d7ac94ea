/*
 * Creates LoadStructuresUseCase objects for dependency injection from two coroutine dispatchers,
 * an Android Context and a ContentVersionProvider. The constructor stores the four providers, and
 * get resolves them and passes the values to newInstance. The static methods create and
 * newInstance perform the same steps without an existing factory.
 */
package ru.ixtefen.usecase;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.ixtefen.domain.contentVersion.ContentVersionProvider;

public final class LoadStructuresUseCase_Factory implements Factory<LoadStructuresUseCase> {
  /**
   * Both dispatcher fields have the same type, so only their position tells them apart. Passing
   * them in the wrong order to the constructor, create or newInstance still compiles but swaps
   * dispatcher and ioDispatcher.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ContentVersionProvider> contentVersionProvider;

  public LoadStructuresUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<Context> contextProvider,
      Provider<ContentVersionProvider> contentVersionProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.contextProvider = contextProvider;
    this.contentVersionProvider = contentVersionProvider;
  }

  @Override
  public LoadStructuresUseCase get() {
    return newInstance(dispatcherProvider.get(), ioDispatcherProvider.get(), contextProvider.get(), contentVersionProvider.get());
  }

  public static LoadStructuresUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<Context> contextProvider,
      Provider<ContentVersionProvider> contentVersionProvider) {
    return new LoadStructuresUseCase_Factory(dispatcherProvider, ioDispatcherProvider, contextProvider, contentVersionProvider);
  }

  public static LoadStructuresUseCase newInstance(CoroutineDispatcher dispatcher,
      CoroutineDispatcher ioDispatcher, Context context, ContentVersionProvider contentVersionProvider) {
    return new LoadStructuresUseCase(dispatcher, ioDispatcher, context, contentVersionProvider);
  }
}
