/*
 * Returns a fresh ContentVersionDtoMapper on each get() call, while create() always hands back the
 * same dependency-free factory.
 */
package ru.ixtefen.network;

import dagger.internal.Factory;

public final class ContentVersionDtoMapper_Factory implements Factory<ContentVersionDtoMapper> {
  @Override
  public ContentVersionDtoMapper get() {
    return newInstance();
  }

  public static ContentVersionDtoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContentVersionDtoMapper newInstance() {
    return new ContentVersionDtoMapper();
  }

  /**
   * The shared factory is built when create() first loads this holder class.
   */
  private static final class InstanceHolder {
    private static final ContentVersionDtoMapper_Factory INSTANCE = new ContentVersionDtoMapper_Factory();
  }
}
