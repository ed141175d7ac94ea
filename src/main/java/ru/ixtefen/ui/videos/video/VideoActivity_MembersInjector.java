/*
 * Fills the router and analyticsTracker fields of a VideoActivity from providers. injectMembers
 * pulls one value from each provider and assigns it through the static helpers. Those helpers
 * write the activity's fields directly, so the fields hold no values until injection runs.
 */
package ru.ixtefen.ui.videos.video;

import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.ixtefen.analytics.AnalyticsTracker;

public final class VideoActivity_MembersInjector implements MembersInjector<VideoActivity> {
  private final Provider<Router> routerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public VideoActivity_MembersInjector(Provider<Router> routerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.routerProvider = routerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static MembersInjector<VideoActivity> create(Provider<Router> routerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new VideoActivity_MembersInjector(routerProvider, analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(VideoActivity instance) {
    // The router is set before the tracker, and neither assignment depends on the other.
    injectRouter(instance, routerProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  /**
   * The static helpers let injection code set one field at a time without going through a
   * provider.
   */
  public static void injectRouter(VideoActivity instance, Router router) {
    instance.router = router;
  }

  public static void injectAnalyticsTracker(VideoActivity instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
