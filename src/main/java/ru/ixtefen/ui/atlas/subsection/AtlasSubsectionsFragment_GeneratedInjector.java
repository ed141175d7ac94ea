/*
 * Declares the one method that injects dependencies into an AtlasSubsectionsFragment.
 */
package ru.ixtefen.ui.atlas.subsection;

public interface AtlasSubsectionsFragment_GeneratedInjector {
  void injectAtlasSubsectionsFragment(AtlasSubsectionsFragment atlasSubsectionsFragment);
}
