/*
 * Declares the single method through which a TestConfigFragment instance receives its injected
 * dependencies.
 */
package ru.ixtefen.ui.testConfig;

public interface TestConfigFragment_GeneratedInjector {
  void injectTestConfigFragment(TestConfigFragment testConfigFragment);
}
