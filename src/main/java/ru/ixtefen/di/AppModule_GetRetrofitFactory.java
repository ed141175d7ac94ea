package ru.ixtefen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppModule_GetRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  public AppModule_GetRetrofitFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return getRetrofit(clientProvider.get());
  }

  public static AppModule_GetRetrofitFactory create(Provider<OkHttpClient> clientProvider) {
    return new AppModule_GetRetrofitFactory(clientProvider);
  }

  /**
   * Code that already holds a client can call this static method directly and skip the provider;
   * the null check still applies.
   */
  public static Retrofit getRetrofit(OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getRetrofit(client));
  }
}
