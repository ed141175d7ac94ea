/*
 * Supplies the OkHttpClient binding by passing each get() through to
 * AppModule.INSTANCE.getClient() and rejecting a null result. It needs no inputs, so create()
 * returns one shared factory object to every caller.
 */
package ru.ixtefen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class AppModule_GetClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return getClient();
  }

  public static AppModule_GetClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient getClient() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getClient());
  }

  /**
   * The JVM initializes this holder class only when create() first reads INSTANCE, so the factory
   * object is built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final AppModule_GetClientFactory INSTANCE = new AppModule_GetClientFactory();
  }
}
