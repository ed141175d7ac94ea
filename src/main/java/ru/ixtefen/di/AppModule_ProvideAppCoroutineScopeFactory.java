package ru.ixtefen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class AppModule_ProvideAppCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public AppModule_ProvideAppCoroutineScopeFactory(
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public CoroutineScope get() {
    return provideAppCoroutineScope(defaultDispatcherProvider.get());
  }

  public static AppModule_ProvideAppCoroutineScopeFactory create(
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new AppModule_ProvideAppCoroutineScopeFactory(defaultDispatcherProvider);
  }

  public static CoroutineScope provideAppCoroutineScope(CoroutineDispatcher defaultDispatcher) {
    // Throws a NullPointerException if the module returns null instead of a scope.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppCoroutineScope(defaultDispatcher));
  }
}
