package ru.ixtefen.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ixtefen.utils.appSettings.AppSettingsRepository;

public final class AppModule_ProvideAppSettingsRepositoryFactory implements Factory<AppSettingsRepository> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideAppSettingsRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppSettingsRepository get() {
    // The context is read from its provider at call time, not at construction, so building the
    // factory does not require a context yet.
    return provideAppSettingsRepository(contextProvider.get());
  }

  public static AppModule_ProvideAppSettingsRepositoryFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideAppSettingsRepositoryFactory(contextProvider);
  }

  public static AppSettingsRepository provideAppSettingsRepository(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppSettingsRepository(context));
  }
}
