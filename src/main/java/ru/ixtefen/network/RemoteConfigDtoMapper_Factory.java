/*
 * Creates a new RemoteConfigDtoMapper on each get() call. The factory has no inputs, so create()
 * always returns the same instance.
 */
package ru.ixtefen.network;

import dagger.internal.Factory;

public final class RemoteConfigDtoMapper_Factory implements Factory<RemoteConfigDtoMapper> {
  @Override
  public RemoteConfigDtoMapper get() {
    return newInstance();
  }

  public static RemoteConfigDtoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoteConfigDtoMapper newInstance() {
    return new RemoteConfigDtoMapper();
  }

  /**
   * The shared factory is created lazily, when create() first loads this holder class.
   */
  private static final class InstanceHolder {
    private static final RemoteConfigDtoMapper_Factory INSTANCE = new RemoteConfigDtoMapper_Factory();
  }
}
