/*
 * Builds GetArticlesUseCase objects from five providers: the article DTO mapper, the parse-failure
 * mapper, user preferences, the content version source and a dispatcher. The providers stay
 * unresolved until get, which asks each of them once per call and passes the results through
 * newInstance. Repeated get calls therefore give separate use case objects, while any sharing of
 * their dependencies depends on what each provider returns. Unlike the progress factory above, it
 * takes no current-user use case.
 */
package ru.ixtefen.usecase.article;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.ixtefen.core.ParseExceptionToFailureMapper;
import ru.ixtefen.domain.contentVersion.ContentVersionProvider;
import ru.ixtefen.network.ArticleDtoMapper;
import ru.ixtefen.utils.userPreferences.UserPreferencesRepository;

public final class GetArticlesUseCase_Factory implements Factory<GetArticlesUseCase> {
  private final Provider<ArticleDtoMapper> dtoMapperProvider;

  private final Provider<ParseExceptionToFailureMapper> failureMapperProvider;

  private final Provider<UserPreferencesRepository> userPreferencesProvider;

  private final Provider<ContentVersionProvider> contentVersionProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Only stores the five providers and calls none of them.
   */
  public GetArticlesUseCase_Factory(Provider<ArticleDtoMapper> dtoMapperProvider,
      Provider<ParseExceptionToFailureMapper> failureMapperProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider,
      Provider<ContentVersionProvider> contentVersionProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dtoMapperProvider = dtoMapperProvider;
    this.failureMapperProvider = failureMapperProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.contentVersionProvider = contentVersionProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetArticlesUseCase get() {
    // A single get resolves the providers left to right, from the DTO mapper first to the
    // dispatcher last. An exception from any provider stops the rest, and no use case is produced.
    return newInstance(dtoMapperProvider.get(), failureMapperProvider.get(), userPreferencesProvider.get(), contentVersionProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same parameter order.
   */
  public static GetArticlesUseCase_Factory create(Provider<ArticleDtoMapper> dtoMapperProvider,
      Provider<ParseExceptionToFailureMapper> failureMapperProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider,
      Provider<ContentVersionProvider> contentVersionProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetArticlesUseCase_Factory(dtoMapperProvider, failureMapperProvider, userPreferencesProvider, contentVersionProvider, dispatcherProvider);
  }

  /**
   * The parameter order differs from GetArticlesProgressUseCase.newInstance: here both mappers
   * come before user preferences, while the progress version puts preferences before the failure
   * mapper. Callers that move between the two must not assume one shared order.
   */
  public static GetArticlesUseCase newInstance(ArticleDtoMapper articleDtoMapper,
      ParseExceptionToFailureMapper failureMapper,
      UserPreferencesRepository userPreferencesRepository,
      ContentVersionProvider contentVersionProvider, CoroutineDispatcher dispatcher) {
    return new GetArticlesUseCase(articleDtoMapper, failureMapper, userPreferencesRepository, contentVersionProvider, dispatcher);
  }
}
