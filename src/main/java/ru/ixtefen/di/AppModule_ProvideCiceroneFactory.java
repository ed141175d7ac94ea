package ru.ixtefen.di;

import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideCiceroneFactory implements Factory<Cicerone<Router>> {
  @Override
  public Cicerone<Router> get() {
    return provideCicerone();
  }

  public static AppModule_ProvideCiceroneFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Cicerone<Router> provideCicerone() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCicerone());
  }

  /**
   * Loaded only when create() first reads INSTANCE; the JVM runs that initialization once, so
   * every caller gets the same factory.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideCiceroneFactory INSTANCE = new AppModule_ProvideCiceroneFactory();
  }
}
