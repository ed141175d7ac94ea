/*
 * Fills an ArticlesFragment's injected fields from two providers: the failure-to-text mapper and
 * the ArticlesViewModel.Factory. create wraps the providers, and injectMembers fetches one value
 * from each provider and writes it into the fragment.
 */
package ru.ixtefen.ui.articles.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.ixtefen.ui.core.BaseFragment_MembersInjector;
import ru.ixtefen.ui.core.FailureToTextMapper;

public final class ArticlesFragment_MembersInjector implements MembersInjector<ArticlesFragment> {
  private final Provider<FailureToTextMapper> failureToTextMapperProvider;

  private final Provider<ArticlesViewModel.Factory> viewModelFactoryProvider;

  public ArticlesFragment_MembersInjector(
      Provider<FailureToTextMapper> failureToTextMapperProvider,
      Provider<ArticlesViewModel.Factory> viewModelFactoryProvider) {
    this.failureToTextMapperProvider = failureToTextMapperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ArticlesFragment> create(
      Provider<FailureToTextMapper> failureToTextMapperProvider,
      Provider<ArticlesViewModel.Factory> viewModelFactoryProvider) {
    return new ArticlesFragment_MembersInjector(failureToTextMapperProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ArticlesFragment instance) {
    // The mapper is written through BaseFragment_MembersInjector's setter rather than one in this
    // class; the view model factory is then set through the local setter.
    BaseFragment_MembersInjector.injectFailureToTextMapper(instance, failureToTextMapperProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the package-visible field directly, so ArticlesFragment must keep it non-private.
   */
  public static void injectViewModelFactory(ArticlesFragment instance,
      ArticlesViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
