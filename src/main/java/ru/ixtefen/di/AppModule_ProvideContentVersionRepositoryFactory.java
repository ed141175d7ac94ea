package ru.ixtefen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ixtefen.domain.contentVersion.ContentVersionRepository;
import ru.ixtefen.utils.appSettings.AppSettingsRepository;

public final class AppModule_ProvideContentVersionRepositoryFactory implements Factory<ContentVersionRepository> {
  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  public AppModule_ProvideContentVersionRepositoryFactory(
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
  }

  @Override
  public ContentVersionRepository get() {
    // Each call asks the provider again, so whether the same settings repository comes back
    // depends on that provider's scope.
    return provideContentVersionRepository(appSettingsRepositoryProvider.get());
  }

  public static AppModule_ProvideContentVersionRepositoryFactory create(
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    return new AppModule_ProvideContentVersionRepositoryFactory(appSettingsRepositoryProvider);
  }

  public static ContentVersionRepository provideContentVersionRepository(
      AppSettingsRepository appSettingsRepository) {
    // Static entry point for code that already holds the settings repository; it rejects a null
    // result in the same way as get().
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideContentVersionRepository(appSettingsRepository));
  }
}
