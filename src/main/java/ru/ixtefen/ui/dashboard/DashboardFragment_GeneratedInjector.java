/*
 * A Hilt entry point in the fragment component through which injectDashboardFragment supplies
 * dependencies to a DashboardFragment instance.
 */
package ru.ixtefen.ui.dashboard;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DashboardFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DashboardFragment_GeneratedInjector {
  void injectDashboardFragment(DashboardFragment dashboardFragment);
}
