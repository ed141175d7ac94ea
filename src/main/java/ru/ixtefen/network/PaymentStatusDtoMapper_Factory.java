/*
 * Returns a new PaymentStatusDtoMapper on each get() call, and create() shares one factory
 * instance because the factory carries no dependencies.
 */
package ru.ixtefen.network;

import dagger.internal.Factory;

public final class PaymentStatusDtoMapper_Factory implements Factory<PaymentStatusDtoMapper> {
  @Override
  public PaymentStatusDtoMapper get() {
    return newInstance();
  }

  public static PaymentStatusDtoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentStatusDtoMapper newInstance() {
    return new PaymentStatusDtoMapper();
  }

  /**
   * The JVM initializes this class once, on the first create() call, which builds the shared
   * factory.
   */
  private static final class InstanceHolder {
    private static final PaymentStatusDtoMapper_Factory INSTANCE = new PaymentStatusDtoMapper_Factory();
  }
}
