/*
 * Supplies UnityAnalyticsManager instances. On every get() it takes an AnalyticsTracker from its
 * single provider and hands it to the manager's constructor, and it caches nothing.
 */
package ru.ixtefen.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnityAnalyticsManager_Factory implements Factory<UnityAnalyticsManager> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public UnityAnalyticsManager_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public UnityAnalyticsManager get() {
    // Yields a new manager per call; any sharing of the tracker comes from the provider's own
    // scoping.
    return newInstance(analyticsTrackerProvider.get());
  }

  public static UnityAnalyticsManager_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new UnityAnalyticsManager_Factory(analyticsTrackerProvider);
  }

  public static UnityAnalyticsManager newInstance(AnalyticsTracker analyticsTracker) {
    return new UnityAnalyticsManager(analyticsTracker);
  }
}
