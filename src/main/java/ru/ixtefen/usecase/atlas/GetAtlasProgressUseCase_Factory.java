/*
 * Builds GetAtlasProgressUseCase objects from providers for the current-user use case, the atlas
 * article DTO mapper, the parse-failure mapper, the content version source and a dispatcher. Like
 * the other factories here, it leaves the providers unresolved until get, which calls each once
 * and creates a new use case through newInstance. It can serve as the progress provider of
 * GetAtlasArticlesUseCase_Factory. In that case, every get on that factory also builds a fresh
 * progress use case through this one.
 */
package ru.ixtefen.usecase.atlas;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.ixtefen.core.ParseExceptionToFailureMapper;
import ru.ixtefen.domain.contentVersion.ContentVersionProvider;
import ru.ixtefen.network.AtlasArticleDtoMapper;
import ru.ixtefen.usecase.user.GetCurrentUserUseCase;

public final class GetAtlasProgressUseCase_Factory implements Factory<GetAtlasProgressUseCase> {
  /**
   * The current-user dependency is what ties atlas progress to a user. The atlas sections and
   * subsections factories take an anatomy-system use case instead.
   */
  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<AtlasArticleDtoMapper> atlasArticleDtoMapperProvider;

  private final Provider<ParseExceptionToFailureMapper> failureMapperProvider;

  private final Provider<ContentVersionProvider> contentVersionProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Only assigns fields. No dependency is created until get.
   */
  public GetAtlasProgressUseCase_Factory(Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<AtlasArticleDtoMapper> atlasArticleDtoMapperProvider,
      Provider<ParseExceptionToFailureMapper> failureMapperProvider,
      Provider<ContentVersionProvider> contentVersionProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.atlasArticleDtoMapperProvider = atlasArticleDtoMapperProvider;
    this.failureMapperProvider = failureMapperProvider;
    this.contentVersionProvider = contentVersionProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetAtlasProgressUseCase get() {
    // Resolves the five providers in argument order, current user first and dispatcher last, and
    // returns a distinct use case on each call.
    return newInstance(getCurrentUserUseCaseProvider.get(), atlasArticleDtoMapperProvider.get(), failureMapperProvider.get(), contentVersionProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same provider order.
   */
  public static GetAtlasProgressUseCase_Factory create(
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<AtlasArticleDtoMapper> atlasArticleDtoMapperProvider,
      Provider<ParseExceptionToFailureMapper> failureMapperProvider,
      Provider<ContentVersionProvider> contentVersionProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetAtlasProgressUseCase_Factory(getCurrentUserUseCaseProvider, atlasArticleDtoMapperProvider, failureMapperProvider, contentVersionProvider, dispatcherProvider);
  }

  /**
   * Builds the use case from already resolved dependencies. The argument order must stay in step
   * with the GetAtlasProgressUseCase constructor.
   */
  public static GetAtlasProgressUseCase newInstance(
      GetCurrentUserUseCase getCurrentUserUseCase, AtlasArticleDtoMapper atlasArticleDtoMapper,
      ParseExceptionToFailureMapper failureMapper, ContentVersionProvider contentVersionProvider,
      CoroutineDispatcher dispatcher) {
    return new GetAtlasProgressUseCase(getCurrentUserUseCase, atlasArticleDtoMapper, failureMapper, contentVersionProvider, dispatcher);
  }
}
