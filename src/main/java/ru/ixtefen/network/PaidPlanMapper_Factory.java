/*
 * Makes a new PaidPlanMapper on each get() call. Because the factory needs no inputs, create()
 * returns one shared instance of it.
 */
package ru.ixtefen.network;

import dagger.internal.Factory;

public final class PaidPlanMapper_Factory implements Factory<PaidPlanMapper> {
  @Override
  public PaidPlanMapper get() {
    return newInstance();
  }

  public static PaidPlanMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaidPlanMapper newInstance() {
    return new PaidPlanMapper();
  }

  /**
   * This holder class delays building the shared factory until the first create() call.
   */
  private static final class InstanceHolder {
    private static final PaidPlanMapper_Factory INSTANCE = new PaidPlanMapper_Factory();
  }
}
