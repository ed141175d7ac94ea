/*
 * Declares the one method through which ProfileFragment receives its injected dependencies.
 */
package ru.ixtefen.ui.profile;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
