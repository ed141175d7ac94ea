package ru.ixtefen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppModule_GetIntegrityRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  public AppModule_GetIntegrityRetrofitFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is fetched again on each call, so whether Retrofit objects share one client
    // depends on how clientProvider is scoped.
    return getIntegrityRetrofit(clientProvider.get());
  }

  public static AppModule_GetIntegrityRetrofitFactory create(Provider<OkHttpClient> clientProvider) {
    return new AppModule_GetIntegrityRetrofitFactory(clientProvider);
  }

  public static Retrofit getIntegrityRetrofit(OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getIntegrityRetrofit(client));
  }
}
