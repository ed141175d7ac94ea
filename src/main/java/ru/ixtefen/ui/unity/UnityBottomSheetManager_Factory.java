/*
 * Dagger factory that builds UnityBottomSheetManager from three providers. get() resolves each
 * provider at call time and hands the results to newInstance, which calls the constructor
 * directly, so each get() returns a new manager. Whether the dependencies themselves are shared
 * depends on the providers' own scoping. The static create wraps a set of providers once, and
 * newInstance can be called with ready instances and no providers.
 */
package ru.ixtefen.ui.unity;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.ixtefen.analytics.AnalyticsTracker;
import ru.ixtefen.utils.audio.AudioPlayer;
import ru.ixtefen.utils.userPreferences.UserPreferencesRepository;

public final class UnityBottomSheetManager_Factory implements Factory<UnityBottomSheetManager> {
  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  private final Provider<AudioPlayer> audioPlayerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public UnityBottomSheetManager_Factory(
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<AudioPlayer> audioPlayerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.audioPlayerProvider = audioPlayerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public UnityBottomSheetManager get() {
    // The argument order must match the constructor: preferences repository, audio player,
    // analytics tracker.
    return newInstance(userPreferencesRepositoryProvider.get(), audioPlayerProvider.get(), analyticsTrackerProvider.get());
  }

  public static UnityBottomSheetManager_Factory create(
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<AudioPlayer> audioPlayerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new UnityBottomSheetManager_Factory(userPreferencesRepositoryProvider, audioPlayerProvider, analyticsTrackerProvider);
  }

  public static UnityBottomSheetManager newInstance(UserPreferencesRepository userPreferencesRepository,
      AudioPlayer audioPlayer, AnalyticsTracker analyticsTracker) {
    return new UnityBottomSheetManager(userPreferencesRepository, audioPlayer, analyticsTracker);
  }
}
