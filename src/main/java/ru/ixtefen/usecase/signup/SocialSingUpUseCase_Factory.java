/*
 * Supplies SocialSingUpUseCase objects to Dagger, each built around an UpdateUserInfoUseCase taken
 * from a provider; unlike the email factories it needs no failure mapper.
 */
package ru.ixtefen.usecase.signup;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.ixtefen.usecase.user.UpdateUserInfoUseCase;

public final class SocialSingUpUseCase_Factory implements Factory<SocialSingUpUseCase> {
  private final Provider<UpdateUserInfoUseCase> updateUserInfoUseCaseProvider;

  public SocialSingUpUseCase_Factory(
      Provider<UpdateUserInfoUseCase> updateUserInfoUseCaseProvider) {
    this.updateUserInfoUseCaseProvider = updateUserInfoUseCaseProvider;
  }

  @Override
  public SocialSingUpUseCase get() {
    // A new use case per call, with the single provider resolved each time.
    return newInstance(updateUserInfoUseCaseProvider.get());
  }

  public static SocialSingUpUseCase_Factory create(
      Provider<UpdateUserInfoUseCase> updateUserInfoUseCaseProvider) {
    return new SocialSingUpUseCase_Factory(updateUserInfoUseCaseProvider);
  }

  /**
   * Lets callers pass an UpdateUserInfoUseCase directly instead of a provider.
   */
  public static SocialSingUpUseCase newInstance(
      UpdateUserInfoUseCase updateUserInfoUseCase) {
    return new SocialSingUpUseCase(updateUserInfoUseCase);
  }
}
