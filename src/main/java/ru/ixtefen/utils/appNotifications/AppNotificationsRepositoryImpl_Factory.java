/*
 * Supplies AppNotificationsRepositoryImpl objects through Dagger's Factory interface; the
 * repository needs no dependencies, so one factory object is shared.
 */
package ru.ixtefen.utils.appNotifications;

import dagger.internal.Factory;

public final class AppNotificationsRepositoryImpl_Factory implements Factory<AppNotificationsRepositoryImpl> {
  @Override
  public AppNotificationsRepositoryImpl get() {
    return newInstance();
  }

  public static AppNotificationsRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppNotificationsRepositoryImpl newInstance() {
    return new AppNotificationsRepositoryImpl();
  }

  /**
   * The JVM initializes this holder only when create() first reads INSTANCE, so the shared factory
   * is built lazily and once.
   */
  private static final class InstanceHolder {
    private static final AppNotificationsRepositoryImpl_Factory INSTANCE = new AppNotificationsRepositoryImpl_Factory();
  }
}
