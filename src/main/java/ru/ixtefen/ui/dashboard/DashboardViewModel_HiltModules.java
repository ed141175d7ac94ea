/*
 * Registers DashboardViewModel with Hilt under its fully qualified class name. BindsModule puts
 * the view model into a string-keyed ViewModel map in the view-model component. KeyModule adds the
 * same string to a set in the activity-retained component. Both strings must stay identical so the
 * key can find its binding.
 */
package ru.ixtefen.ui.dashboard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = DashboardViewModel.class
)
public final class DashboardViewModel_HiltModules {
  private DashboardViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.ixtefen.ui.dashboard.DashboardViewModel")
    public abstract ViewModel binds(DashboardViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ru.ixtefen.ui.dashboard.DashboardViewModel";
    }
  }
}
