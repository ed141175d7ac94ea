/*
 * Supplies the module's default coroutine dispatcher through one shared factory. create returns
 * the holder's instance, and both get and the static method call the module and reject a null
 * result.
 */
package ru.ixtefen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The unqualified dispatcher: Dispatchers.Default.
 */
public final class AppModule_ProvideDefaultDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideDefaultDispatcher();
  }

  public static AppModule_ProvideDefaultDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideDefaultDispatcher() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDefaultDispatcher());
  }

  /**
   * Loaded on first access, so the shared factory is created lazily and only once.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideDefaultDispatcherFactory INSTANCE = new AppModule_ProvideDefaultDispatcherFactory();
  }
}
