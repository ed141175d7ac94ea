package ru.ixtefen.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ixtefen.pushNotification.AnswerNotificationScheduler;
import ru.ixtefen.utils.appSettings.AppSettingsRepository;

public final class AppModule_ProvideAnswerNotificationSchedulerFactory implements Factory<AnswerNotificationScheduler> {
  private final Provider<Context> contextProvider;

  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  public AppModule_ProvideAnswerNotificationSchedulerFactory(Provider<Context> contextProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    // The providers are stored, not resolved, so the context and the settings are fetched only
    // when get() runs.
    this.contextProvider = contextProvider;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
  }

  @Override
  public AnswerNotificationScheduler get() {
    // The context is resolved before the settings repository, following left-to-right argument
    // order.
    return provideAnswerNotificationScheduler(contextProvider.get(), appSettingsRepositoryProvider.get());
  }

  public static AppModule_ProvideAnswerNotificationSchedulerFactory create(
      Provider<Context> contextProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    return new AppModule_ProvideAnswerNotificationSchedulerFactory(contextProvider, appSettingsRepositoryProvider);
  }

  public static AnswerNotificationScheduler provideAnswerNotificationScheduler(Context context,
      AppSettingsRepository appSettingsRepository) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAnswerNotificationScheduler(context, appSettingsRepository));
  }
}
