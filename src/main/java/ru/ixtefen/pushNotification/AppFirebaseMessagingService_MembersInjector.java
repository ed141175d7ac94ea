/*
 * Fills the three dependency fields of an AppFirebaseMessagingService from Dagger providers: the
 * push-token use case, the navigation Router and the analytics tracker. create wraps the providers
 * in an injector. injectMembers then asks each provider for a value and passes it to the matching
 * static setter. The static setters write the service's fields directly, so those fields must stay
 * non-private and in this package.
 */
package ru.ixtefen.pushNotification;

import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.ixtefen.analytics.AnalyticsTracker;
import ru.ixtefen.usecase.SavePushTokenUseCase;

public final class AppFirebaseMessagingService_MembersInjector implements MembersInjector<AppFirebaseMessagingService> {
  private final Provider<SavePushTokenUseCase> savePushTokenUseCaseProvider;

  private final Provider<Router> routerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public AppFirebaseMessagingService_MembersInjector(
      Provider<SavePushTokenUseCase> savePushTokenUseCaseProvider,
      Provider<Router> routerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.savePushTokenUseCaseProvider = savePushTokenUseCaseProvider;
    this.routerProvider = routerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static MembersInjector<AppFirebaseMessagingService> create(
      Provider<SavePushTokenUseCase> savePushTokenUseCaseProvider,
      Provider<Router> routerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new AppFirebaseMessagingService_MembersInjector(savePushTokenUseCaseProvider, routerProvider, analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(AppFirebaseMessagingService instance) {
    // Each provider is queried on every call, so whether two services share a value depends on the
    // provider's scope, not on this class; the fields are written in the order shown here.
    injectSavePushTokenUseCase(instance, savePushTokenUseCaseProvider.get());
    injectRouter(instance, routerProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  public static void injectSavePushTokenUseCase(AppFirebaseMessagingService instance,
      SavePushTokenUseCase savePushTokenUseCase) {
    instance.savePushTokenUseCase = savePushTokenUseCase;
  }

  public static void injectRouter(AppFirebaseMessagingService instance, Router router) {
    instance.router = router;
  }

  public static void injectAnalyticsTracker(AppFirebaseMessagingService instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
