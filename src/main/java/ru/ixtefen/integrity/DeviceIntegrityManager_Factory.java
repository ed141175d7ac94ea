/*
 * Assembles a DeviceIntegrityManager from an IntegrityUseCase and a SafeLogoutUseCase, each held
 * behind its own provider. On get() both providers are resolved, the integrity one first and the
 * logout one second. The results go to newInstance in the same order as the manager's constructor
 * parameters.
 */
package ru.ixtefen.integrity;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.ixtefen.usecase.IntegrityUseCase;
import ru.ixtefen.usecase.SafeLogoutUseCase;

public final class DeviceIntegrityManager_Factory implements Factory<DeviceIntegrityManager> {
  private final Provider<IntegrityUseCase> integrityUseCaseProvider;

  private final Provider<SafeLogoutUseCase> safeLogoutUseCaseProvider;

  public DeviceIntegrityManager_Factory(Provider<IntegrityUseCase> integrityUseCaseProvider,
      Provider<SafeLogoutUseCase> safeLogoutUseCaseProvider) {
    this.integrityUseCaseProvider = integrityUseCaseProvider;
    this.safeLogoutUseCaseProvider = safeLogoutUseCaseProvider;
  }

  @Override
  public DeviceIntegrityManager get() {
    // Both providers are queried on every call, so each new manager receives whatever instances
    // those providers return at that moment.
    return newInstance(integrityUseCaseProvider.get(), safeLogoutUseCaseProvider.get());
  }

  public static DeviceIntegrityManager_Factory create(
      Provider<IntegrityUseCase> integrityUseCaseProvider,
      Provider<SafeLogoutUseCase> safeLogoutUseCaseProvider) {
    return new DeviceIntegrityManager_Factory(integrityUseCaseProvider, safeLogoutUseCaseProvider);
  }

  public static DeviceIntegrityManager newInstance(IntegrityUseCase integrityUseCase,
      SafeLogoutUseCase safeLogoutUseCase) {
    return new DeviceIntegrityManager(integrityUseCase, safeLogoutUseCase);
  }
}
