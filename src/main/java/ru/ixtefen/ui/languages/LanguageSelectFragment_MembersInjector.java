/*
 * Fills a LanguageSelectFragment's fields from two providers. The failure-to-text mapper is set
 * through BaseFragment_MembersInjector's static setter, and the view-model factory is assigned
 * directly to the fragment's viewModelFactory field.
 */
package ru.ixtefen.ui.languages;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.ixtefen.ui.core.BaseFragment_MembersInjector;
import ru.ixtefen.ui.core.FailureToTextMapper;

public final class LanguageSelectFragment_MembersInjector implements MembersInjector<LanguageSelectFragment> {
  private final Provider<FailureToTextMapper> failureToTextMapperProvider;

  private final Provider<LanguageSelectViewModel.Factory> viewModelFactoryProvider;

  public LanguageSelectFragment_MembersInjector(
      Provider<FailureToTextMapper> failureToTextMapperProvider,
      Provider<LanguageSelectViewModel.Factory> viewModelFactoryProvider) {
    this.failureToTextMapperProvider = failureToTextMapperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LanguageSelectFragment> create(
      Provider<FailureToTextMapper> failureToTextMapperProvider,
      Provider<LanguageSelectViewModel.Factory> viewModelFactoryProvider) {
    return new LanguageSelectFragment_MembersInjector(failureToTextMapperProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LanguageSelectFragment instance) {
    // The field handled by the base fragment's injector is filled first, then the fragment's own
    // field. Every injectMembers call asks both providers anew.
    BaseFragment_MembersInjector.injectFailureToTextMapper(instance, failureToTextMapperProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so a caller holding a factory can set it without building this injector.
   */
  public static void injectViewModelFactory(LanguageSelectFragment instance,
      LanguageSelectViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
