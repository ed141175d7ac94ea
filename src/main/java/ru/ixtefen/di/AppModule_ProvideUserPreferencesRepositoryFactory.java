/*
 * Provides the user preferences repository for dependency injection. get reads a Context from its
 * provider on each call and passes it to the module's provideUserPreferencesRepository. The static
 * method can also be used without a factory instance.
 */
package ru.ixtefen.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ixtefen.utils.userPreferences.UserPreferencesRepository;

/**
 * Depends only on the application Context.
 */
public final class AppModule_ProvideUserPreferencesRepositoryFactory implements Factory<UserPreferencesRepository> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideUserPreferencesRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserPreferencesRepository get() {
    return provideUserPreferencesRepository(contextProvider.get());
  }

  public static AppModule_ProvideUserPreferencesRepositoryFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideUserPreferencesRepositoryFactory(contextProvider);
  }

  public static UserPreferencesRepository provideUserPreferencesRepository(Context context) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers never receive a null repository.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUserPreferencesRepository(context));
  }
}
