/*
 * Serves new CommonParseDtoMapper objects from one shared, stateless factory, because the mapper
 * needs no constructor arguments.
 */
package ru.ixtefen.network;

import dagger.internal.Factory;

public final class CommonParseDtoMapper_Factory implements Factory<CommonParseDtoMapper> {
  @Override
  public CommonParseDtoMapper get() {
    return newInstance();
  }

  public static CommonParseDtoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommonParseDtoMapper newInstance() {
    return new CommonParseDtoMapper();
  }

  /**
   * Loading this class on the first create() call builds the shared factory lazily and only once.
   */
  private static final class InstanceHolder {
    private static final CommonParseDtoMapper_Factory INSTANCE = new CommonParseDtoMapper_Factory();
  }
}
