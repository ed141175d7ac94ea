package ru.ixtefen;

/**
 * Entry point through which the activity component fills the injected fields of AppActivity.
 */
public interface AppActivity_GeneratedInjector {
  void injectAppActivity(AppActivity appActivity);
}
