/*
 * Hands out new IntegrityMockManager objects through one shared factory, which has no dependencies
 * or state of its own.
 */
package ru.ixtefen.integrity;

import dagger.internal.Factory;

public final class IntegrityMockManager_Factory implements Factory<IntegrityMockManager> {
  @Override
  public IntegrityMockManager get() {
    return newInstance();
  }

  public static IntegrityMockManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IntegrityMockManager newInstance() {
    return new IntegrityMockManager();
  }

  /**
   * This class is loaded on the first create() call, so the shared factory is built lazily and
   * only once.
   */
  private static final class InstanceHolder {
    private static final IntegrityMockManager_Factory INSTANCE = new IntegrityMockManager_Factory();
  }
}
