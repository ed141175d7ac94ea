/*
 * Adapts ArticlesViewModel_Factory to the ArticlesViewModel.Factory interface by forwarding create
 * to the delegate's get.
 */
package ru.ixtefen.ui.articles.list;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.ixtefen.domain.ArticlesType;

public final class ArticlesViewModel_Factory_Impl implements ArticlesViewModel.Factory {
  private final ArticlesViewModel_Factory delegateFactory;

  ArticlesViewModel_Factory_Impl(ArticlesViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ArticlesViewModel create(ArticlesType articlesType) {
    return delegateFactory.get(articlesType);
  }

  /**
   * Wraps a single new adapter in an InstanceFactory, so the returned provider hands back that
   * same adapter on every get call.
   */
  public static Provider<ArticlesViewModel.Factory> create(ArticlesViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ArticlesViewModel_Factory_Impl(delegateFactory));
  }
}
