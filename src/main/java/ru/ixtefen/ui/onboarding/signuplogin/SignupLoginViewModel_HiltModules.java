/*
 * Registers SignupLoginViewModel in two multibindings under its fully qualified class-name string.
 * BindsModule puts the view model into a ViewModel map keyed by that string, and KeyModule adds
 * the same string to a set.
 */
package ru.ixtefen.ui.onboarding.signuplogin;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SignupLoginViewModel_HiltModules {
  private SignupLoginViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.ixtefen.ui.onboarding.signuplogin.SignupLoginViewModel")
    public abstract ViewModel binds(SignupLoginViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ru.ixtefen.ui.onboarding.signuplogin.SignupLoginViewModel";
    }
  }
}
