/*
 * Fills an IntegrityTestFragment's integrityUseCase and mockManager fields from two providers. The
 * constructor or create only stores the providers. injectMembers then calls get on each one and
 * writes the results through the two static setters. Those setters can also be called directly
 * with values the caller already holds.
 */
package ru.ixtefen.ui.integrity;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.ixtefen.integrity.IntegrityMockManager;
import ru.ixtefen.usecase.IntegrityUseCase;

public final class IntegrityTestFragment_MembersInjector implements MembersInjector<IntegrityTestFragment> {
  private final Provider<IntegrityUseCase> integrityUseCaseProvider;

  private final Provider<IntegrityMockManager> mockManagerProvider;

  public IntegrityTestFragment_MembersInjector(
      Provider<IntegrityUseCase> integrityUseCaseProvider,
      Provider<IntegrityMockManager> mockManagerProvider) {
    this.integrityUseCaseProvider = integrityUseCaseProvider;
    this.mockManagerProvider = mockManagerProvider;
  }

  public static MembersInjector<IntegrityTestFragment> create(
      Provider<IntegrityUseCase> integrityUseCaseProvider,
      Provider<IntegrityMockManager> mockManagerProvider) {
    return new IntegrityTestFragment_MembersInjector(integrityUseCaseProvider, mockManagerProvider);
  }

  @Override
  public void injectMembers(IntegrityTestFragment instance) {
    // The use case is set before the mock manager. Each injectMembers call asks both providers
    // again, and the fields receive whatever the providers return.
    injectIntegrityUseCase(instance, integrityUseCaseProvider.get());
    injectMockManager(instance, mockManagerProvider.get());
  }

  public static void injectIntegrityUseCase(IntegrityTestFragment instance,
      IntegrityUseCase integrityUseCase) {
    instance.integrityUseCase = integrityUseCase;
  }

  public static void injectMockManager(IntegrityTestFragment instance,
      IntegrityMockManager mockManager) {
    instance.mockManager = mockManager;
  }
}
