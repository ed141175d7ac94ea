package ru.ixtefen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ixtefen.integrity.DeviceIntegrityManager;
import ru.ixtefen.usecase.IntegrityUseCase;
import ru.ixtefen.usecase.SafeLogoutUseCase;

public final class AppModule_ProvideIntegrityManagerFactory implements Factory<DeviceIntegrityManager> {
  private final Provider<IntegrityUseCase> integrityUseCaseProvider;

  private final Provider<SafeLogoutUseCase> safeLogoutUseCaseProvider;

  public AppModule_ProvideIntegrityManagerFactory(
      Provider<IntegrityUseCase> integrityUseCaseProvider,
      Provider<SafeLogoutUseCase> safeLogoutUseCaseProvider) {
    this.integrityUseCaseProvider = integrityUseCaseProvider;
    this.safeLogoutUseCaseProvider = safeLogoutUseCaseProvider;
  }

  @Override
  public DeviceIntegrityManager get() {
    // Both providers are called on every get(), so two requests may produce managers holding
    // different use-case objects unless the providers are scoped.
    return provideIntegrityManager(integrityUseCaseProvider.get(), safeLogoutUseCaseProvider.get());
  }

  public static AppModule_ProvideIntegrityManagerFactory create(
      Provider<IntegrityUseCase> integrityUseCaseProvider,
      Provider<SafeLogoutUseCase> safeLogoutUseCaseProvider) {
    return new AppModule_ProvideIntegrityManagerFactory(integrityUseCaseProvider, safeLogoutUseCaseProvider);
  }

  public static DeviceIntegrityManager provideIntegrityManager(
      IntegrityUseCase integrityUseCase, SafeLogoutUseCase safeLogoutUseCase) {
    // A null manager from the module triggers a NullPointerException here instead of reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideIntegrityManager(integrityUseCase, safeLogoutUseCase));
  }
}
