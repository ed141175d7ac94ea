/*
 * Dagger member injector for BaseFragment: on each injectMembers call it takes a
 * FailureToTextMapper from its provider and writes it into the fragment's field.
 */
package ru.ixtefen.ui.core;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<FailureToTextMapper> failureToTextMapperProvider;

  public BaseFragment_MembersInjector(
      Provider<FailureToTextMapper> failureToTextMapperProvider) {
    this.failureToTextMapperProvider = failureToTextMapperProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<FailureToTextMapper> failureToTextMapperProvider) {
    return new BaseFragment_MembersInjector(failureToTextMapperProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // The provider is asked again on every injection, so the binding's scope decides whether
    // fragments share one mapper.
    injectFailureToTextMapper(instance, failureToTextMapperProvider.get());
  }

  public static void injectFailureToTextMapper(BaseFragment instance,
      FailureToTextMapper failureToTextMapper) {
    instance.failureToTextMapper = failureToTextMapper;
  }
}
