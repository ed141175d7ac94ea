package ru.ixtefen.di;

import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNavigatorHolderFactory implements Factory<NavigatorHolder> {
  private final Provider<Cicerone<Router>> ciceroneProvider;

  public AppModule_ProvideNavigatorHolderFactory(Provider<Cicerone<Router>> ciceroneProvider) {
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public NavigatorHolder get() {
    return provideNavigatorHolder(ciceroneProvider.get());
  }

  public static AppModule_ProvideNavigatorHolderFactory create(
      Provider<Cicerone<Router>> ciceroneProvider) {
    return new AppModule_ProvideNavigatorHolderFactory(ciceroneProvider);
  }

  /**
   * Code that already holds the Cicerone can call this directly; a null holder from the module
   * throws.
   */
  public static NavigatorHolder provideNavigatorHolder(Cicerone<Router> cicerone) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNavigatorHolder(cicerone));
  }
}
