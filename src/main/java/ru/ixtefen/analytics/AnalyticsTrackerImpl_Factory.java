/*
 * Builds AnalyticsTrackerImpl objects for Dagger. It pulls one AppMetricaTracker and one
 * FirebaseTracker from the injected providers and passes both to the constructor. The factory
 * keeps only the two providers and caches nothing itself.
 */
package ru.ixtefen.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.ixtefen.analytics.tracker.AppMetricaTracker;
import ru.ixtefen.analytics.tracker.FirebaseTracker;

public final class AnalyticsTrackerImpl_Factory implements Factory<AnalyticsTrackerImpl> {
  private final Provider<AppMetricaTracker> appMetricaTrackerProvider;

  private final Provider<FirebaseTracker> firebaseTrackerProvider;

  public AnalyticsTrackerImpl_Factory(Provider<AppMetricaTracker> appMetricaTrackerProvider,
      Provider<FirebaseTracker> firebaseTrackerProvider) {
    this.appMetricaTrackerProvider = appMetricaTrackerProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
  }

  @Override
  public AnalyticsTrackerImpl get() {
    // Each call asks both providers again, AppMetrica first, so whether trackers are shared
    // between instances is decided by how the providers are scoped.
    return newInstance(appMetricaTrackerProvider.get(), firebaseTrackerProvider.get());
  }

  public static AnalyticsTrackerImpl_Factory create(
      Provider<AppMetricaTracker> appMetricaTrackerProvider,
      Provider<FirebaseTracker> firebaseTrackerProvider) {
    return new AnalyticsTrackerImpl_Factory(appMetricaTrackerProvider, firebaseTrackerProvider);
  }

  /**
   * Builds directly from dependencies the caller already holds, without going through the
   * providers.
   */
  public static AnalyticsTrackerImpl newInstance(AppMetricaTracker appMetricaTracker,
      FirebaseTracker firebaseTracker) {
    return new AnalyticsTrackerImpl(appMetricaTracker, firebaseTracker);
  }
}
