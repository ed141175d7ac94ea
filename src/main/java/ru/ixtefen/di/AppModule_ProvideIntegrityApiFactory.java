package ru.ixtefen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.ixtefen.api.IntegrityApi;

public final class AppModule_ProvideIntegrityApiFactory implements Factory<IntegrityApi> {
  /**
   * Typed only as Retrofit, and the general and integrity Retrofit bindings share that type. Which
   * Retrofit arrives therefore depends on how this provider is wired.
   */
  private final Provider<Retrofit> integrityRetrofitProvider;

  public AppModule_ProvideIntegrityApiFactory(Provider<Retrofit> integrityRetrofitProvider) {
    this.integrityRetrofitProvider = integrityRetrofitProvider;
  }

  @Override
  public IntegrityApi get() {
    return provideIntegrityApi(integrityRetrofitProvider.get());
  }

  public static AppModule_ProvideIntegrityApiFactory create(
      Provider<Retrofit> integrityRetrofitProvider) {
    return new AppModule_ProvideIntegrityApiFactory(integrityRetrofitProvider);
  }

  public static IntegrityApi provideIntegrityApi(Retrofit integrityRetrofit) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideIntegrityApi(integrityRetrofit));
  }
}
