/*
 * Builds ArticleViewModel objects for Dagger from four providers: the router, the article list use
 * case, the current anatomy system use case and the read-marking use case. create wraps the
 * providers. Each get call pulls one value from every provider and hands them to newInstance,
 * which calls the constructor. newInstance can also be called directly with ready objects,
 * bypassing the providers.
 */
package ru.ixtefen.ui.articles.article;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.ixtefen.usecase.anatomySystem.GetCurrentAnatomySystemUseCase;
import ru.ixtefen.usecase.article.GetArticlesUseCase;
import ru.ixtefen.usecase.article.SetArticleReadUseCase;

public final class ArticleViewModel_Factory implements Factory<ArticleViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<GetArticlesUseCase> getArticlesUseCaseProvider;

  private final Provider<GetCurrentAnatomySystemUseCase> getCurrentAnatomySystemUseCaseProvider;

  private final Provider<SetArticleReadUseCase> setArticleReadUseCaseProvider;

  public ArticleViewModel_Factory(Provider<Router> routerProvider,
      Provider<GetArticlesUseCase> getArticlesUseCaseProvider,
      Provider<GetCurrentAnatomySystemUseCase> getCurrentAnatomySystemUseCaseProvider,
      Provider<SetArticleReadUseCase> setArticleReadUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.getArticlesUseCaseProvider = getArticlesUseCaseProvider;
    this.getCurrentAnatomySystemUseCaseProvider = getCurrentAnatomySystemUseCaseProvider;
    this.setArticleReadUseCaseProvider = setArticleReadUseCaseProvider;
  }

  /**
   * Returns a new view model on every call. Arguments follow the constructor order router,
   * getArticles, getCurrentAnatomySystem, setArticleRead, so reordering the constructor parameters
   * means changing this line and newInstance together.
   */
  @Override
  public ArticleViewModel get() {
    return newInstance(routerProvider.get(), getArticlesUseCaseProvider.get(), getCurrentAnatomySystemUseCaseProvider.get(), setArticleReadUseCaseProvider.get());
  }

  public static ArticleViewModel_Factory create(Provider<Router> routerProvider,
      Provider<GetArticlesUseCase> getArticlesUseCaseProvider,
      Provider<GetCurrentAnatomySystemUseCase> getCurrentAnatomySystemUseCaseProvider,
      Provider<SetArticleReadUseCase> setArticleReadUseCaseProvider) {
    return new ArticleViewModel_Factory(routerProvider, getArticlesUseCaseProvider, getCurrentAnatomySystemUseCaseProvider, setArticleReadUseCaseProvider);
  }

  /**
   * Static, so callers can construct the view model without a factory instance; it performs no
   * null checks, so a null argument reaches the constructor unchanged.
   */
  public static ArticleViewModel newInstance(Router router, GetArticlesUseCase getArticlesUseCase,
      GetCurrentAnatomySystemUseCase getCurrentAnatomySystemUseCase,
      SetArticleReadUseCase setArticleReadUseCase) {
    return new ArticleViewModel(router, getArticlesUseCase, getCurrentAnatomySystemUseCase, setArticleReadUseCase);
  }
}
