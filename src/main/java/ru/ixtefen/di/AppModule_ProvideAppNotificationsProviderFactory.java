package ru.ixtefen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ixtefen.utils.appNotifications.AppNotificationsProvider;
import ru.ixtefen.utils.appNotifications.AppNotificationsRepository;

public final class AppModule_ProvideAppNotificationsProviderFactory implements Factory<AppNotificationsProvider> {
  private final Provider<AppNotificationsRepository> repositoryProvider;

  public AppModule_ProvideAppNotificationsProviderFactory(
      Provider<AppNotificationsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AppNotificationsProvider get() {
    // The repository is fetched from its provider on each call, so that provider's scope decides
    // whether different AppNotificationsProvider objects share one repository.
    return provideAppNotificationsProvider(repositoryProvider.get());
  }

  public static AppModule_ProvideAppNotificationsProviderFactory create(
      Provider<AppNotificationsRepository> repositoryProvider) {
    return new AppModule_ProvideAppNotificationsProviderFactory(repositoryProvider);
  }

  public static AppNotificationsProvider provideAppNotificationsProvider(
      AppNotificationsRepository repository) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppNotificationsProvider(repository));
  }
}
