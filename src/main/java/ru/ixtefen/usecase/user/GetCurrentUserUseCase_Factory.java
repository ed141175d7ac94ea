/*
 * Supplies GetCurrentUserUseCase, which needs no dependencies. create always returns one shared
 * factory, built lazily through a holder class, while each get builds a new use case.
 */
package ru.ixtefen.usecase.user;

import dagger.internal.Factory;

public final class GetCurrentUserUseCase_Factory implements Factory<GetCurrentUserUseCase> {
  @Override
  public GetCurrentUserUseCase get() {
    return newInstance();
  }

  public static GetCurrentUserUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetCurrentUserUseCase newInstance() {
    return new GetCurrentUserUseCase();
  }

  private static final class InstanceHolder {
    private static final GetCurrentUserUseCase_Factory INSTANCE = new GetCurrentUserUseCase_Factory();
  }
}
