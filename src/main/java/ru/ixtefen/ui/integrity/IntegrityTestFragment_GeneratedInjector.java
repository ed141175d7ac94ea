/*
 * Declares one entry point that supplies an IntegrityTestFragment with its dependencies.
 */
package ru.ixtefen.ui.integrity;

public interface IntegrityTestFragment_GeneratedInjector {
  void injectIntegrityTestFragment(IntegrityTestFragment integrityTestFragment);
}
