/*
 * Declares the one method through which SearchFragment receives its injected dependencies.
 */
package ru.ixtefen.ui.search;

public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
