/*
 * Registers SubscriptionViewModel with Dagger multibindings. BindsModule adds it to a map of
 * ViewModel keyed by its fully qualified class name, and KeyModule adds that same name to a string
 * set.
 */
package ru.ixtefen.ui.subscription;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SubscriptionViewModel_HiltModules {
  private SubscriptionViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * The map key here and the string returned by KeyModule are identical and must stay in step if
     * the class is renamed or moved.
     */
    @Binds
    @IntoMap
    @StringKey("ru.ixtefen.ui.subscription.SubscriptionViewModel")
    public abstract ViewModel binds(SubscriptionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "ru.ixtefen.ui.subscription.SubscriptionViewModel";    }
  }
}
