/*
 * Declares the one method through which SelectSystemFragment receives its injected dependencies.
 */
package ru.ixtefen.ui.selectSystem;

public interface SelectSystemFragment_GeneratedInjector {
  void injectSelectSystemFragment(SelectSystemFragment selectSystemFragment);
}
