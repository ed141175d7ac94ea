package ru.ixtefen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ixtefen.analytics.AnalyticsTracker;
import ru.ixtefen.analytics.tracker.AppMetricaTracker;
import ru.ixtefen.analytics.tracker.FirebaseTracker;

public final class AppModule_ProvideAnalyticsTrackerFactory implements Factory<AnalyticsTracker> {
  private final Provider<AppMetricaTracker> appMetricsTrackerProvider;

  private final Provider<FirebaseTracker> firebaseTrackerProvider;

  public AppModule_ProvideAnalyticsTrackerFactory(
      Provider<AppMetricaTracker> appMetricsTrackerProvider,
      Provider<FirebaseTracker> firebaseTrackerProvider) {
    this.appMetricsTrackerProvider = appMetricsTrackerProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
  }

  @Override
  public AnalyticsTracker get() {
    // Java evaluates arguments left to right, so on every call the AppMetrica tracker is resolved
    // before the Firebase one.
    return provideAnalyticsTracker(appMetricsTrackerProvider.get(), firebaseTrackerProvider.get());
  }

  public static AppModule_ProvideAnalyticsTrackerFactory create(
      Provider<AppMetricaTracker> appMetricsTrackerProvider,
      Provider<FirebaseTracker> firebaseTrackerProvider) {
    return new AppModule_ProvideAnalyticsTrackerFactory(appMetricsTrackerProvider, firebaseTrackerProvider);
  }

  public static AnalyticsTracker provideAnalyticsTracker(AppMetricaTracker appMetricaTracker,
      FirebaseTracker firebaseTracker) {
    // A null from the module raises a NullPointerException here instead of reaching injection
    // sites.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAnalyticsTracker(appMetricaTracker, firebaseTracker));
  }
}
