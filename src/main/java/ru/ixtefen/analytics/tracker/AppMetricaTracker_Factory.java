/*
 * Shares one factory instance whose get() builds a new AppMetricaTracker with no dependencies on
 * each call.
 */
package ru.ixtefen.analytics.tracker;

import dagger.internal.Factory;

public final class AppMetricaTracker_Factory implements Factory<AppMetricaTracker> {
  @Override
  public AppMetricaTracker get() {
    return newInstance();
  }

  public static AppMetricaTracker_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppMetricaTracker newInstance() {
    return new AppMetricaTracker();
  }

  /**
   * The holder class is initialized on the first create() call, so the JVM builds INSTANCE lazily
   * and exactly once.
   */
  private static final class InstanceHolder {
    private static final AppMetricaTracker_Factory INSTANCE = new AppMetricaTracker_Factory();
  }
}
