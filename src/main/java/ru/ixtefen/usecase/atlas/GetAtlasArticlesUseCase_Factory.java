/*
 * Builds GetAtlasArticlesUseCase objects from eight providers, the most of any factory here. They
 * are the current anatomy-system use case, the sections, subsections and progress use cases, the
 * atlas article DTO mapper, the parse-failure mapper, the content version source and a dispatcher.
 * The three atlas use-case slots can be filled by the matching factories in this package, because
 * each of those is a Provider. A single get can then fan out, resolving this factory's providers
 * and, through them, each nested factory's providers, and creating new nested use cases along the
 * way.
 */
package ru.ixtefen.usecase.atlas;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.ixtefen.core.ParseExceptionToFailureMapper;
import ru.ixtefen.domain.contentVersion.ContentVersionProvider;
import ru.ixtefen.network.AtlasArticleDtoMapper;
import ru.ixtefen.usecase.anatomySystem.GetCurrentAnatomySystemUseCase;

public final class GetAtlasArticlesUseCase_Factory implements Factory<GetAtlasArticlesUseCase> {
  private final Provider<GetCurrentAnatomySystemUseCase> getCurrentAnatomySystemUseCaseProvider;

  /**
   * If GetAtlasSectionsUseCase_Factory backs this provider, every get yields a new sections use
   * case. That use case resolves its own anatomy-system provider separately from the one held
   * here.
   */
  private final Provider<GetAtlasSectionsUseCase> getAtlasSectionsUseCaseProvider;

  private final Provider<GetAtlasSubsectionsUseCase> getAtlasSubsectionsUseCaseProvider;

  /**
   * Can be served by GetAtlasProgressUseCase_Factory, which brings in the current-user use case as
   * an indirect dependency of this use case.
   */
  private final Provider<GetAtlasProgressUseCase> getAtlasProgressUseCaseProvider;

  private final Provider<AtlasArticleDtoMapper> articleDtoMapperProvider;

  private final Provider<ParseExceptionToFailureMapper> failureMapperProvider;

  private final Provider<ContentVersionProvider> contentVersionProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Assigns all eight fields and calls no provider. The factory can therefore be built before any
   * of its dependencies exist.
   */
  public GetAtlasArticlesUseCase_Factory(
      Provider<GetCurrentAnatomySystemUseCase> getCurrentAnatomySystemUseCaseProvider,
      Provider<GetAtlasSectionsUseCase> getAtlasSectionsUseCaseProvider,
      Provider<GetAtlasSubsectionsUseCase> getAtlasSubsectionsUseCaseProvider,
      Provider<GetAtlasProgressUseCase> getAtlasProgressUseCaseProvider,
      Provider<AtlasArticleDtoMapper> articleDtoMapperProvider,
      Provider<ParseExceptionToFailureMapper> failureMapperProvider,
      Provider<ContentVersionProvider> contentVersionProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.getCurrentAnatomySystemUseCaseProvider = getCurrentAnatomySystemUseCaseProvider;
    this.getAtlasSectionsUseCaseProvider = getAtlasSectionsUseCaseProvider;
    this.getAtlasSubsectionsUseCaseProvider = getAtlasSubsectionsUseCaseProvider;
    this.getAtlasProgressUseCaseProvider = getAtlasProgressUseCaseProvider;
    this.articleDtoMapperProvider = articleDtoMapperProvider;
    this.failureMapperProvider = failureMapperProvider;
    this.contentVersionProvider = contentVersionProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetAtlasArticlesUseCase get() {
    // Arguments are evaluated left to right. The anatomy-system use case is resolved first, then
    // the sections, subsections and progress use cases, then the mappers, content version and
    // dispatcher. An exception in any one of them stops the rest.
    return newInstance(getCurrentAnatomySystemUseCaseProvider.get(), getAtlasSectionsUseCaseProvider.get(), getAtlasSubsectionsUseCaseProvider.get(), getAtlasProgressUseCaseProvider.get(), articleDtoMapperProvider.get(), failureMapperProvider.get(), contentVersionProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same eight providers in the same order.
   */
  public static GetAtlasArticlesUseCase_Factory create(
      Provider<GetCurrentAnatomySystemUseCase> getCurrentAnatomySystemUseCaseProvider,
      Provider<GetAtlasSectionsUseCase> getAtlasSectionsUseCaseProvider,
      Provider<GetAtlasSubsectionsUseCase> getAtlasSubsectionsUseCaseProvider,
      Provider<GetAtlasProgressUseCase> getAtlasProgressUseCaseProvider,
      Provider<AtlasArticleDtoMapper> articleDtoMapperProvider,
      Provider<ParseExceptionToFailureMapper> failureMapperProvider,
      Provider<ContentVersionProvider> contentVersionProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetAtlasArticlesUseCase_Factory(getCurrentAnatomySystemUseCaseProvider, getAtlasSectionsUseCaseProvider, getAtlasSubsectionsUseCaseProvider, getAtlasProgressUseCaseProvider, articleDtoMapperProvider, failureMapperProvider, contentVersionProvider, dispatcherProvider);
  }

  /**
   * The dependency list is repeated in the fields, constructor, create, get and this method. When
   * a dependency is added or removed, all five must change together, and this call must still
   * match the use case constructor's positional order.
   */
  public static GetAtlasArticlesUseCase newInstance(
      GetCurrentAnatomySystemUseCase getCurrentAnatomySystemUseCase,
      GetAtlasSectionsUseCase getAtlasSectionsUseCase,
      GetAtlasSubsectionsUseCase getAtlasSubsectionsUseCase,
      GetAtlasProgressUseCase getAtlasProgressUseCase, AtlasArticleDtoMapper articleDtoMapper,
      ParseExceptionToFailureMapper failureMapper, ContentVersionProvider contentVersionProvider,
      CoroutineDispatcher dispatcher) {
    return new GetAtlasArticlesUseCase(getCurrentAnatomySystemUseCase, getAtlasSectionsUseCase, getAtlasSubsectionsUseCase, getAtlasProgressUseCase, articleDtoMapper, failureMapper, contentVersionProvider, dispatcher);
  }
}
