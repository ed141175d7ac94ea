/*
 * Declares the single method that sets a SplashFragment's injected members.
 */
package ru.ixtefen.ui.onboarding.splash;

public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}
