/*
 * Builds GetArticlesProgressUseCase objects from six injected providers: the current-user use
 * case, the article DTO mapper, user preferences, the parse-failure mapper, the content version
 * source and a coroutine dispatcher. The constructor and create only store these providers and
 * resolve none of them. Each call to get asks every provider once and passes the results to
 * newInstance, so every call returns a new use case object. Because a Factory is itself a
 * Provider, this class can fill the progress slot of SetArticleReadUseCase_Factory below.
 */
package ru.ixtefen.usecase.article;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.ixtefen.core.ParseExceptionToFailureMapper;
import ru.ixtefen.domain.contentVersion.ContentVersionProvider;
import ru.ixtefen.network.ArticleDtoMapper;
import ru.ixtefen.usecase.user.GetCurrentUserUseCase;
import ru.ixtefen.utils.userPreferences.UserPreferencesRepository;

/**
 * Each field holds a provider rather than a resolved object, so a dependency is obtained only when
 * get runs and is obtained again on every later get.
 */
public final class GetArticlesProgressUseCase_Factory implements Factory<GetArticlesProgressUseCase> {
  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<ArticleDtoMapper> articleDtoMapperProvider;

  private final Provider<UserPreferencesRepository> userPreferencesProvider;

  private final Provider<ParseExceptionToFailureMapper> failureMapperProvider;

  private final Provider<ContentVersionProvider> contentVersionProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Only assigns fields and calls no provider, so creating the factory never creates a dependency.
   * A null provider is accepted here and surfaces only as a NullPointerException on the first get.
   */
  public GetArticlesProgressUseCase_Factory(Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<ArticleDtoMapper> articleDtoMapperProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider,
      Provider<ParseExceptionToFailureMapper> failureMapperProvider,
      Provider<ContentVersionProvider> contentVersionProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.articleDtoMapperProvider = articleDtoMapperProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.failureMapperProvider = failureMapperProvider;
    this.contentVersionProvider = contentVersionProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetArticlesProgressUseCase get() {
    // Java evaluates the arguments left to right, so the providers are asked in this order:
    // current user, article mapper, preferences, failure mapper, content version, dispatcher. If
    // one of them throws, the later providers are not called and no use case is built.
    return newInstance(getCurrentUserUseCaseProvider.get(), articleDtoMapperProvider.get(), userPreferencesProvider.get(), failureMapperProvider.get(), contentVersionProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same providers in the same order.
   */
  public static GetArticlesProgressUseCase_Factory create(
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<ArticleDtoMapper> articleDtoMapperProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider,
      Provider<ParseExceptionToFailureMapper> failureMapperProvider,
      Provider<ContentVersionProvider> contentVersionProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetArticlesProgressUseCase_Factory(getCurrentUserUseCaseProvider, articleDtoMapperProvider, userPreferencesProvider, failureMapperProvider, contentVersionProvider, dispatcherProvider);
  }

  /**
   * Skips the providers for callers that already hold resolved dependencies. The arguments reach
   * the use case constructor by position, so their order here must keep matching that constructor.
   */
  public static GetArticlesProgressUseCase newInstance(
      GetCurrentUserUseCase getCurrentUserUseCase, ArticleDtoMapper articleDtoMapper,
      UserPreferencesRepository userPreferencesRepository,
      ParseExceptionToFailureMapper failureMapper, ContentVersionProvider contentVersionProvider,
      CoroutineDispatcher dispatcher) {
    return new GetArticlesProgressUseCase(getCurrentUserUseCase, articleDtoMapper, userPreferencesRepository, failureMapper, contentVersionProvider, dispatcher);
  }
}
