/*
 * Declares the member-injection entry point that fills a TestFragment's injected fields.
 */
package ru.ixtefen.ui.test;

public interface TestFragment_GeneratedInjector {
  void injectTestFragment(TestFragment testFragment);
}
