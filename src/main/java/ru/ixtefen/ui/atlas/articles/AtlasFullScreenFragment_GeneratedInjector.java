/*
 * Declares the method a component implements to inject the full-screen fragment's dependencies.
 */
package ru.ixtefen.ui.atlas.articles;

public interface AtlasFullScreenFragment_GeneratedInjector {
  void injectAtlasFullScreenFragment(AtlasFullScreenFragment atlasFullScreenFragment);
}
