/*
 * Serves UpdateUserInstallationUseCase, which takes no dependencies, through one shared factory
 * object.
 */
package ru.ixtefen.usecase.signup;

import dagger.internal.Factory;

public final class UpdateUserInstallationUseCase_Factory implements Factory<UpdateUserInstallationUseCase> {
  @Override
  public UpdateUserInstallationUseCase get() {
    // The factory is shared, but each get() still constructs a new use case.
    return newInstance();
  }

  /**
   * Returns the holder's single factory; the nested class is initialized on first access, so JVM
   * class initialization creates that instance lazily and only once.
   */
  public static UpdateUserInstallationUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UpdateUserInstallationUseCase newInstance() {
    return new UpdateUserInstallationUseCase();
  }

  private static final class InstanceHolder {
    private static final UpdateUserInstallationUseCase_Factory INSTANCE = new UpdateUserInstallationUseCase_Factory();
  }
}
