/*
 * Builds GetAtlasSectionsUseCase objects from providers for the current anatomy-system use case, a
 * system-section DTO mapper, the parse-failure mapper, the content version source and a
 * dispatcher. get asks each provider once and hands the results to newInstance, so every call
 * makes a new use case. It has the same shape as the subsections factory below, and only the
 * mapper type separates the two. It can also fill the sections slot of
 * GetAtlasArticlesUseCase_Factory.
 */
package ru.ixtefen.usecase.atlas;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.ixtefen.core.ParseExceptionToFailureMapper;
import ru.ixtefen.domain.contentVersion.ContentVersionProvider;
import ru.ixtefen.network.SystemSectionDtoMapper;
import ru.ixtefen.usecase.anatomySystem.GetCurrentAnatomySystemUseCase;

public final class GetAtlasSectionsUseCase_Factory implements Factory<GetAtlasSectionsUseCase> {
  /**
   * Provides the anatomy-system use case that the sections use case depends on. It is resolved
   * again on every get, not once per factory.
   */
  private final Provider<GetCurrentAnatomySystemUseCase> getCurrentAnatomySystemUseCaseProvider;

  /**
   * Typed to SystemSectionDtoMapper, so the subsection mapper cannot be passed here by mistake.
   */
  private final Provider<SystemSectionDtoMapper> dtoMapperProvider;

  private final Provider<ParseExceptionToFailureMapper> failureMapperProvider;

  private final Provider<ContentVersionProvider> contentVersionProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Stores the providers and calls none of them. A null provider fails only later, inside get.
   */
  public GetAtlasSectionsUseCase_Factory(
      Provider<GetCurrentAnatomySystemUseCase> getCurrentAnatomySystemUseCaseProvider,
      Provider<SystemSectionDtoMapper> dtoMapperProvider,
      Provider<ParseExceptionToFailureMapper> failureMapperProvider,
      Provider<ContentVersionProvider> contentVersionProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.getCurrentAnatomySystemUseCaseProvider = getCurrentAnatomySystemUseCaseProvider;
    this.dtoMapperProvider = dtoMapperProvider;
    this.failureMapperProvider = failureMapperProvider;
    this.contentVersionProvider = contentVersionProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetAtlasSectionsUseCase get() {
    // Providers are resolved left to right. If the anatomy-system provider throws, the mapper and
    // later providers are never asked.
    return newInstance(getCurrentAnatomySystemUseCaseProvider.get(), dtoMapperProvider.get(), failureMapperProvider.get(), contentVersionProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static counterpart of the constructor, with parameters in the same order.
   */
  public static GetAtlasSectionsUseCase_Factory create(
      Provider<GetCurrentAnatomySystemUseCase> getCurrentAnatomySystemUseCaseProvider,
      Provider<SystemSectionDtoMapper> dtoMapperProvider,
      Provider<ParseExceptionToFailureMapper> failureMapperProvider,
      Provider<ContentVersionProvider> contentVersionProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetAtlasSectionsUseCase_Factory(getCurrentAnatomySystemUseCaseProvider, dtoMapperProvider, failureMapperProvider, contentVersionProvider, dispatcherProvider);
  }

  /**
   * Direct construction for callers holding resolved dependencies. The order here must match the
   * GetAtlasSectionsUseCase constructor.
   */
  public static GetAtlasSectionsUseCase newInstance(
      GetCurrentAnatomySystemUseCase getCurrentAnatomySystemUseCase,
      SystemSectionDtoMapper dtoMapper, ParseExceptionToFailureMapper failureMapper,
      ContentVersionProvider contentVersionProvider, CoroutineDispatcher dispatcher) {
    return new GetAtlasSectionsUseCase(getCurrentAnatomySystemUseCase, dtoMapper, failureMapper, contentVersionProvider, dispatcher);
  }
}
