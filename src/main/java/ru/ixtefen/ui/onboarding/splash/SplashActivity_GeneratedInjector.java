/*
 * Declares the single method that sets a SplashActivity's injected members.
 */
package ru.ixtefen.ui.onboarding.splash;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
