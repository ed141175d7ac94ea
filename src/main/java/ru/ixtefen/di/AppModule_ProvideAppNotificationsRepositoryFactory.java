package ru.ixtefen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ixtefen.utils.appNotifications.AppNotificationsRepository;
import ru.ixtefen.utils.appNotifications.AppNotificationsRepositoryImpl;

public final class AppModule_ProvideAppNotificationsRepositoryFactory implements Factory<AppNotificationsRepository> {
  /**
   * Supplies the concrete implementation; this factory never constructs one itself.
   */
  private final Provider<AppNotificationsRepositoryImpl> appNotificationsRepositoryImplProvider;

  public AppModule_ProvideAppNotificationsRepositoryFactory(
      Provider<AppNotificationsRepositoryImpl> appNotificationsRepositoryImplProvider) {
    this.appNotificationsRepositoryImplProvider = appNotificationsRepositoryImplProvider;
  }

  @Override
  public AppNotificationsRepository get() {
    return provideAppNotificationsRepository(appNotificationsRepositoryImplProvider.get());
  }

  public static AppModule_ProvideAppNotificationsRepositoryFactory create(
      Provider<AppNotificationsRepositoryImpl> appNotificationsRepositoryImplProvider) {
    return new AppModule_ProvideAppNotificationsRepositoryFactory(appNotificationsRepositoryImplProvider);
  }

  public static AppNotificationsRepository provideAppNotificationsRepository(
      AppNotificationsRepositoryImpl appNotificationsRepositoryImpl) {
    // A null from the module raises a NullPointerException, so consumers of the interface always
    // get an object.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppNotificationsRepository(appNotificationsRepositoryImpl));
  }
}
