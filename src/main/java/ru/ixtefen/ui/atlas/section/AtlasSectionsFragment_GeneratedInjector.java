/*
 * Declares the one method that injects dependencies into an AtlasSectionsFragment.
 */
package ru.ixtefen.ui.atlas.section;

public interface AtlasSectionsFragment_GeneratedInjector {
  void injectAtlasSectionsFragment(AtlasSectionsFragment atlasSectionsFragment);
}
