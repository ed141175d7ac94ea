/*
 * Creates a new UserPaymentInfoMapper on each get() call. create() returns one shared factory
 * instance, since the factory holds no dependencies.
 */
package ru.ixtefen.network;

import dagger.internal.Factory;

public final class UserPaymentInfoMapper_Factory implements Factory<UserPaymentInfoMapper> {
  @Override
  public UserPaymentInfoMapper get() {
    return newInstance();
  }

  public static UserPaymentInfoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserPaymentInfoMapper newInstance() {
    return new UserPaymentInfoMapper();
  }

  /**
   * This class is loaded on the first create() call, and only then is the shared factory built.
   */
  private static final class InstanceHolder {
    private static final UserPaymentInfoMapper_Factory INSTANCE = new UserPaymentInfoMapper_Factory();
  }
}
