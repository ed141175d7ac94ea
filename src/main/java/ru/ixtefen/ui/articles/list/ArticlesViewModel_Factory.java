/*
 * Builds ArticlesViewModel objects that need one value known only at runtime, the ArticlesType,
 * plus seven dependencies taken from providers. This class implements no factory interface. get
 * takes the ArticlesType, pulls a value from each provider and passes everything to newInstance,
 * which calls the constructor. ArticlesViewModel_Factory_Impl wraps an instance of this class to
 * expose it as ArticlesViewModel.Factory, the type the fragment receives.
 */
package ru.ixtefen.ui.articles.list;

import com.github.terrakok.cicerone.Router;

import javax.inject.Provider;

import ru.ixtefen.analytics.AnalyticsTracker;
import ru.ixtefen.domain.ArticlesType;
import ru.ixtefen.usecase.anatomySystem.GetCurrentAnatomySystemUseCase;
import ru.ixtefen.usecase.article.GetArticlesProgressUseCase;
import ru.ixtefen.usecase.article.GetArticlesUseCase;
import ru.ixtefen.usecase.subscription.GetUserSubscriptionUseCase;
import ru.ixtefen.utils.userPreferences.UserPreferencesRepository;

public final class ArticlesViewModel_Factory {
  private final Provider<Router> routerProvider;

  private final Provider<GetArticlesUseCase> getArticlesUseCaseProvider;

  private final Provider<GetArticlesProgressUseCase> getProgressUseCaseProvider;

  private final Provider<GetCurrentAnatomySystemUseCase> getCurrentAnatomySystemUseCaseProvider;

  private final Provider<GetUserSubscriptionUseCase> getUserSubscriptionUseCaseProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * The field name differs from the userPreferencesRepository parameter of newInstance, but it
   * supplies that last argument.
   */
  private final Provider<UserPreferencesRepository> userPreferencesProvider;

  public ArticlesViewModel_Factory(Provider<Router> routerProvider,
      Provider<GetArticlesUseCase> getArticlesUseCaseProvider,
      Provider<GetArticlesProgressUseCase> getProgressUseCaseProvider,
      Provider<GetCurrentAnatomySystemUseCase> getCurrentAnatomySystemUseCaseProvider,
      Provider<GetUserSubscriptionUseCase> getUserSubscriptionUseCaseProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider) {
    this.routerProvider = routerProvider;
    this.getArticlesUseCaseProvider = getArticlesUseCaseProvider;
    this.getProgressUseCaseProvider = getProgressUseCaseProvider;
    this.getCurrentAnatomySystemUseCaseProvider = getCurrentAnatomySystemUseCaseProvider;
    this.getUserSubscriptionUseCaseProvider = getUserSubscriptionUseCaseProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  /**
   * The caller-supplied articlesType goes first, ahead of the injected values. Each call
   * constructs a separate view model, so passing the same ArticlesType twice gives two independent
   * objects.
   */
  public ArticlesViewModel get(ArticlesType articlesType) {
    return newInstance(articlesType, routerProvider.get(), getArticlesUseCaseProvider.get(), getProgressUseCaseProvider.get(), getCurrentAnatomySystemUseCaseProvider.get(), getUserSubscriptionUseCaseProvider.get(), analyticsTrackerProvider.get(), userPreferencesProvider.get());
  }

  public static ArticlesViewModel_Factory create(Provider<Router> routerProvider,
      Provider<GetArticlesUseCase> getArticlesUseCaseProvider,
      Provider<GetArticlesProgressUseCase> getProgressUseCaseProvider,
      Provider<GetCurrentAnatomySystemUseCase> getCurrentAnatomySystemUseCaseProvider,
      Provider<GetUserSubscriptionUseCase> getUserSubscriptionUseCaseProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider) {
    return new ArticlesViewModel_Factory(routerProvider, getArticlesUseCaseProvider, getProgressUseCaseProvider, getCurrentAnatomySystemUseCaseProvider, getUserSubscriptionUseCaseProvider, analyticsTrackerProvider, userPreferencesProvider);
  }

  /**
   * Argument order mirrors the ArticlesViewModel constructor: type, router, articles, progress,
   * anatomy system, subscription, analytics, preferences. Because all eight types differ, a
   * reordered constructor fails to compile here rather than silently swapping values.
   */
  public static ArticlesViewModel newInstance(ArticlesType articlesType, Router router,
      GetArticlesUseCase getArticlesUseCase, GetArticlesProgressUseCase getProgressUseCase,
      GetCurrentAnatomySystemUseCase getCurrentAnatomySystemUseCase,
      GetUserSubscriptionUseCase getUserSubscriptionUseCase, AnalyticsTracker analyticsTracker,
      UserPreferencesRepository userPreferencesRepository) {
    return new ArticlesViewModel(articlesType, router, getArticlesUseCase, getProgressUseCase, getCurrentAnatomySystemUseCase, getUserSubscriptionUseCase, analyticsTracker, userPreferencesRepository);
  }
}
