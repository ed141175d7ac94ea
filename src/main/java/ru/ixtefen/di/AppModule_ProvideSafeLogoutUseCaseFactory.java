package ru.ixtefen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.ixtefen.usecase.SafeLogoutUseCase;

public final class AppModule_ProvideSafeLogoutUseCaseFactory implements Factory<SafeLogoutUseCase> {
  @Override
  public SafeLogoutUseCase get() {
    // The module method runs on every get() and this class keeps no use case, so single-instance
    // behaviour must come from a wrapping provider.
    return provideSafeLogoutUseCase();
  }

  public static AppModule_ProvideSafeLogoutUseCaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SafeLogoutUseCase provideSafeLogoutUseCase() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSafeLogoutUseCase());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideSafeLogoutUseCaseFactory INSTANCE = new AppModule_ProvideSafeLogoutUseCaseFactory();
  }
}
