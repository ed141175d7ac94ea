package ru.ixtefen.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ixtefen.ui.core.FailureToTextMapper;

public final class AppModule_ProvideFailureToTextMapperFactory implements Factory<FailureToTextMapper> {
  /**
   * Holds a provider rather than a resolved Context, so the context is fetched only when get() is
   * called.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvideFailureToTextMapperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FailureToTextMapper get() {
    return provideFailureToTextMapper(contextProvider.get());
  }

  public static AppModule_ProvideFailureToTextMapperFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideFailureToTextMapperFactory(contextProvider);
  }

  public static FailureToTextMapper provideFailureToTextMapper(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFailureToTextMapper(context));
  }
}
