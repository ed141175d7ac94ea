/*
 * Provides dependency-free SafeLogoutUseCase instances through one shared factory object.
 */
package ru.ixtefen.usecase;

import dagger.internal.Factory;

public final class SafeLogoutUseCase_Factory implements Factory<SafeLogoutUseCase> {
  @Override
  public SafeLogoutUseCase get() {
    return newInstance();
  }

  public static SafeLogoutUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SafeLogoutUseCase newInstance() {
    return new SafeLogoutUseCase();
  }

  /**
   * The JVM initializes this nested class on first use, so the shared factory is built when create
   * is first called.
   */
  private static final class InstanceHolder {
    private static final SafeLogoutUseCase_Factory INSTANCE = new SafeLogoutUseCase_Factory();
  }
}
