/*
 * Declares one method for injecting dependencies into an ArticlesFragment instance.
 */
package ru.ixtefen.ui.articles.list;

public interface ArticlesFragment_GeneratedInjector {
  void injectArticlesFragment(ArticlesFragment articlesFragment);
}
