/*
 * Fills the four dependency fields of a SplashActivity from providers held since construction.
 * injectMembers asks each provider for a value only when it runs. It goes in the order navigator
 * holder, router, current-user use case, settings repository, and hands each value to the matching
 * static setter. The static setters write straight into the activity's fields, so those fields
 * cannot be private. Each setter can also be called alone to set one field.
 */
package ru.ixtefen.ui.onboarding.splash;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.ixtefen.usecase.user.GetCurrentUserUseCase;
import ru.ixtefen.utils.appSettings.AppSettingsRepository;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<NavigatorHolder> navigatorHolderProvider;

  private final Provider<Router> routerProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  public SplashActivity_MembersInjector(Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<Router> routerProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    this.navigatorHolderProvider = navigatorHolderProvider;
    this.routerProvider = routerProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
  }

  /**
   * Wraps the four providers without calling get on any of them; no values are fetched until
   * injectMembers runs.
   */
  public static MembersInjector<SplashActivity> create(
      Provider<NavigatorHolder> navigatorHolderProvider, Provider<Router> routerProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    return new SplashActivity_MembersInjector(navigatorHolderProvider, routerProvider, getCurrentUserUseCaseProvider, appSettingsRepositoryProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // A provider that throws here stops injection partway, leaving the later fields such as the
    // repository unset.
    injectNavigatorHolder(instance, navigatorHolderProvider.get());
    injectRouter(instance, routerProvider.get());
    injectGetCurrentUserUseCase(instance, getCurrentUserUseCaseProvider.get());
    injectAppSettingsRepository(instance, appSettingsRepositoryProvider.get());
  }

  /**
   * Assigns without any null check, so a null value is stored as is.
   */
  public static void injectNavigatorHolder(SplashActivity instance,
      NavigatorHolder navigatorHolder) {
    instance.navigatorHolder = navigatorHolder;
  }

  public static void injectRouter(SplashActivity instance, Router router) {
    instance.router = router;
  }

  public static void injectGetCurrentUserUseCase(SplashActivity instance,
      GetCurrentUserUseCase getCurrentUserUseCase) {
    instance.getCurrentUserUseCase = getCurrentUserUseCase;
  }

  public static void injectAppSettingsRepository(SplashActivity instance,
      AppSettingsRepository appSettingsRepository) {
    instance.appSettingsRepository = appSettingsRepository;
  }
}
