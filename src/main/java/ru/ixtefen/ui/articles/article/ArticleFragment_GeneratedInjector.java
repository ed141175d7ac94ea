/*
 * Declares one method for injecting dependencies into an ArticleFragment instance.
 */
package ru.ixtefen.ui.articles.article;

public interface ArticleFragment_GeneratedInjector {
  void injectArticleFragment(ArticleFragment articleFragment);
}
