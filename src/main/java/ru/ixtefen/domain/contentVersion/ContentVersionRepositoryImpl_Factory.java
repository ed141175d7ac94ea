/*
 * Builds a ContentVersionRepositoryImpl around an AppSettingsRepository taken from the stored
 * provider. get() resolves the provider again on each call and delegates to newInstance. Callers
 * that already hold an AppSettingsRepository can call newInstance directly.
 */
package ru.ixtefen.domain.contentVersion;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.ixtefen.utils.appSettings.AppSettingsRepository;

public final class ContentVersionRepositoryImpl_Factory implements Factory<ContentVersionRepositoryImpl> {
  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  public ContentVersionRepositoryImpl_Factory(
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
  }

  @Override
  public ContentVersionRepositoryImpl get() {
    // The factory keeps no instance, so each get() constructs a new repository.
    return newInstance(appSettingsRepositoryProvider.get());
  }

  public static ContentVersionRepositoryImpl_Factory create(
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    return new ContentVersionRepositoryImpl_Factory(appSettingsRepositoryProvider);
  }

  public static ContentVersionRepositoryImpl newInstance(
      AppSettingsRepository appSettingsRepository) {
    return new ContentVersionRepositoryImpl(appSettingsRepository);
  }
}
