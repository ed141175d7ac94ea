/*
 * Holds one provider for each of AppActivity's injected dependencies and, in injectMembers, takes
 * a value from each and writes it straight into the matching field through the static inject
 * methods. Construction only stores the providers, so nothing is resolved until injection runs,
 * and each injection calls every provider once, in a fixed order.
 */
package ru.ixtefen;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.ixtefen.analytics.AnalyticsTracker;
import ru.ixtefen.integrity.DeviceIntegrityManager;
import ru.ixtefen.usecase.user.MustSelectSystemUseCase;

/**
 * Sets the five injected fields of AppActivity directly, so those fields must stay non-private.
 */
public final class AppActivity_MembersInjector implements MembersInjector<AppActivity> {
  /**
   * Providers are kept rather than values, so each injected activity gets whatever its binding
   * yields at injection time, whether a shared object or a new one.
   */
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<DeviceIntegrityManager> integrityManagerProvider;

  private final Provider<MustSelectSystemUseCase> mustSelectSystemUseCaseProvider;

  private final Provider<NavigatorHolder> navigatorHolderProvider;

  private final Provider<Router> routerProvider;

  public AppActivity_MembersInjector(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<DeviceIntegrityManager> integrityManagerProvider,
      Provider<MustSelectSystemUseCase> mustSelectSystemUseCaseProvider,
      Provider<NavigatorHolder> navigatorHolderProvider, Provider<Router> routerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.integrityManagerProvider = integrityManagerProvider;
    this.mustSelectSystemUseCaseProvider = mustSelectSystemUseCaseProvider;
    this.navigatorHolderProvider = navigatorHolderProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * Returns a new injector over the same five providers, in the constructor's order; it adds no
   * caching of its own.
   */
  public static MembersInjector<AppActivity> create(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<DeviceIntegrityManager> integrityManagerProvider,
      Provider<MustSelectSystemUseCase> mustSelectSystemUseCaseProvider,
      Provider<NavigatorHolder> navigatorHolderProvider, Provider<Router> routerProvider) {
    return new AppActivity_MembersInjector(analyticsTrackerProvider, integrityManagerProvider, mustSelectSystemUseCaseProvider, navigatorHolderProvider, routerProvider);
  }

  /**
   * Fields are written from analytics tracker through to router; if a provider throws, the fields
   * after it stay unset while the earlier ones keep their values.
   */
  @Override
  public void injectMembers(AppActivity instance) {
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectIntegrityManager(instance, integrityManagerProvider.get());
    injectMustSelectSystemUseCase(instance, mustSelectSystemUseCaseProvider.get());
    injectNavigatorHolder(instance, navigatorHolderProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  /**
   * The static setters need only an instance and a value, so a caller can set one field without
   * going through a provider; each is a plain field write with no null check.
   */
  public static void injectAnalyticsTracker(AppActivity instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectIntegrityManager(AppActivity instance,
      DeviceIntegrityManager integrityManager) {
    instance.integrityManager = integrityManager;
  }

  public static void injectMustSelectSystemUseCase(AppActivity instance,
      MustSelectSystemUseCase mustSelectSystemUseCase) {
    instance.mustSelectSystemUseCase = mustSelectSystemUseCase;
  }

  public static void injectNavigatorHolder(AppActivity instance,
      NavigatorHolder navigatorHolder) {
    instance.navigatorHolder = navigatorHolder;
  }

  public static void injectRouter(AppActivity instance, Router router) {
    instance.router = router;
  }
}
