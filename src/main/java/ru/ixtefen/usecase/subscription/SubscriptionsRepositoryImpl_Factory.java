/*
 * Makes a new SubscriptionsRepositoryImpl for each get() call, giving it the Context taken from
 * the single stored provider. create() and newInstance() offer the same path without and with an
 * already resolved Context.
 */
package ru.ixtefen.usecase.subscription;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionsRepositoryImpl_Factory implements Factory<SubscriptionsRepositoryImpl> {
  private final Provider<Context> applicationContextProvider;

  public SubscriptionsRepositoryImpl_Factory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public SubscriptionsRepositoryImpl get() {
    // No instance is cached here, so whether a repository is shared depends on how this factory's
    // binding is scoped.
    return newInstance(applicationContextProvider.get());
  }

  public static SubscriptionsRepositoryImpl_Factory create(
      Provider<Context> applicationContextProvider) {
    return new SubscriptionsRepositoryImpl_Factory(applicationContextProvider);
  }

  public static SubscriptionsRepositoryImpl newInstance(Context applicationContext) {
    return new SubscriptionsRepositoryImpl(applicationContext);
  }
}
