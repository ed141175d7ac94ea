package ru.ixtefen.ui.onboarding.signuplogin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Yields the key under which SignupLoginViewModel sits in the component's view model map; the activity
 * component gathers these keys into the set Hilt's view model factory checks.
 */
public final class SignupLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SignupLoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SignupLoginViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SignupLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SignupLoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
