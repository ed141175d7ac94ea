package ru.ixtefen.di;

import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRouterFactory implements Factory<Router> {
  private final Provider<Cicerone<Router>> ciceroneProvider;

  public AppModule_ProvideRouterFactory(Provider<Cicerone<Router>> ciceroneProvider) {
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public Router get() {
    // The Cicerone is resolved on each call. Router commands reach the holder's navigator only if
    // this is the same Cicerone the navigator holder factory receives.
    return provideRouter(ciceroneProvider.get());
  }

  public static AppModule_ProvideRouterFactory create(Provider<Cicerone<Router>> ciceroneProvider) {
    return new AppModule_ProvideRouterFactory(ciceroneProvider);
  }

  public static Router provideRouter(Cicerone<Router> cicerone) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRouter(cicerone));
  }
}
