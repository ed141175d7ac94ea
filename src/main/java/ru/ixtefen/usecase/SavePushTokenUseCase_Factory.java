/*
 * Provides SavePushTokenUseCase instances, which need no dependencies, from one shared factory
 * object.
 */
package ru.ixtefen.usecase;

import dagger.internal.Factory;

public final class SavePushTokenUseCase_Factory implements Factory<SavePushTokenUseCase> {
  /**
   * Returns a new use case on every call, even though create always hands out the same factory.
   */
  @Override
  public SavePushTokenUseCase get() {
    return newInstance();
  }

  public static SavePushTokenUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SavePushTokenUseCase newInstance() {
    return new SavePushTokenUseCase();
  }

  private static final class InstanceHolder {
    private static final SavePushTokenUseCase_Factory INSTANCE = new SavePushTokenUseCase_Factory();
  }
}
