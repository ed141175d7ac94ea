/*
 * Builds UserPreferencesRepositoryImpl objects for Dagger; create() wraps a Context provider, and
 * get() resolves it and hands the Context to newInstance.
 */
package ru.ixtefen.utils.userPreferences;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPreferencesRepositoryImpl_Factory implements Factory<UserPreferencesRepositoryImpl> {
  private final Provider<Context> applicationContextProvider;

  public UserPreferencesRepositoryImpl_Factory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public UserPreferencesRepositoryImpl get() {
    return newInstance(applicationContextProvider.get());
  }

  public static UserPreferencesRepositoryImpl_Factory create(
      Provider<Context> applicationContextProvider) {
    return new UserPreferencesRepositoryImpl_Factory(applicationContextProvider);
  }

  /**
   * Skips the provider, so callers that already hold a Context can build the repository directly;
   * nothing is cached, so each call yields a separate instance.
   */
  public static UserPreferencesRepositoryImpl newInstance(Context applicationContext) {
    return new UserPreferencesRepositoryImpl(applicationContext);
  }
}
