/*
 * Creates FirebaseTracker objects. On each get() it reads a FirebaseAnalytics from the injected
 * provider and passes it to the tracker's constructor.
 */
package ru.ixtefen.analytics.tracker;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseTracker_Factory implements Factory<FirebaseTracker> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public FirebaseTracker_Factory(Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public FirebaseTracker get() {
    // Nothing is cached here: each call yields a new tracker, and whether the FirebaseAnalytics
    // object is shared is decided by the provider.
    return newInstance(firebaseAnalyticsProvider.get());
  }

  public static FirebaseTracker_Factory create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new FirebaseTracker_Factory(firebaseAnalyticsProvider);
  }

  public static FirebaseTracker newInstance(FirebaseAnalytics firebaseAnalytics) {
    return new FirebaseTracker(firebaseAnalytics);
  }
}
