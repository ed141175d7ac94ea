/*
 * Builds AppSettingsRepositoryImpl objects for Dagger, passing the Context taken from the stored
 * provider into the repository constructor.
 */
package ru.ixtefen.utils.appSettings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppSettingsRepositoryImpl_Factory implements Factory<AppSettingsRepositoryImpl> {
  private final Provider<Context> applicationContextProvider;

  public AppSettingsRepositoryImpl_Factory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public AppSettingsRepositoryImpl get() {
    // The provider is queried on every get(), so each call yields a new repository built with
    // whatever Context the provider returns at that moment.
    return newInstance(applicationContextProvider.get());
  }

  public static AppSettingsRepositoryImpl_Factory create(
      Provider<Context> applicationContextProvider) {
    return new AppSettingsRepositoryImpl_Factory(applicationContextProvider);
  }

  public static AppSettingsRepositoryImpl newInstance(Context applicationContext) {
    return new AppSettingsRepositoryImpl(applicationContext);
  }
}
