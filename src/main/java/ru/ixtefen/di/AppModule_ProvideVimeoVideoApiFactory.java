/*
 * Supplies a VimeoVideoApi by taking a Retrofit instance from its provider on every get() and
 * passing it to AppModule's provideVimeoVideoApi. The factory keeps no result between calls.
 */
package ru.ixtefen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.ixtefen.api.VimeoVideoApi;

public final class AppModule_ProvideVimeoVideoApiFactory implements Factory<VimeoVideoApi> {
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideVimeoVideoApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VimeoVideoApi get() {
    return provideVimeoVideoApi(retrofitProvider.get());
  }

  public static AppModule_ProvideVimeoVideoApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideVimeoVideoApiFactory(retrofitProvider);
  }

  public static VimeoVideoApi provideVimeoVideoApi(Retrofit retrofit) {
    // A null from the module method is turned into a NullPointerException here by
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideVimeoVideoApi(retrofit));
  }
}
