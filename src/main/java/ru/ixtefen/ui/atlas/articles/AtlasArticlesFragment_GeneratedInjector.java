/*
 * Declares the method a component implements to inject this fragment's dependencies.
 */
package ru.ixtefen.ui.atlas.articles;

public interface AtlasArticlesFragment_GeneratedInjector {
  void injectAtlasArticlesFragment(AtlasArticlesFragment atlasArticlesFragment);
}
