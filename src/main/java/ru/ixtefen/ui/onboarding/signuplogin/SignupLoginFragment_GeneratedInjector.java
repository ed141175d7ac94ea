/*
 * Declares one entry point that supplies a SignupLoginFragment with its dependencies.
 */
package ru.ixtefen.ui.onboarding.signuplogin;

public interface SignupLoginFragment_GeneratedInjector {
  void injectSignupLoginFragment(SignupLoginFragment signupLoginFragment);
}
