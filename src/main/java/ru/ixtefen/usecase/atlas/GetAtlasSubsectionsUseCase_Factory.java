/*
 * Builds GetAtlasSubsectionsUseCase objects from providers for the current anatomy-system use
 * case, a system-subsection DTO mapper, the parse-failure mapper, the content version source and a
 * dispatcher. The providers stay unresolved until get, which calls each once and creates a new use
 * case through newInstance. It mirrors the sections factory above and differs only in its mapper
 * type. It can fill the subsections slot of GetAtlasArticlesUseCase_Factory, where each get there
 * would then create a fresh subsections use case.
 */
package ru.ixtefen.usecase.atlas;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.ixtefen.core.ParseExceptionToFailureMapper;
import ru.ixtefen.domain.contentVersion.ContentVersionProvider;
import ru.ixtefen.network.SystemSubsectionDtoMapper;
import ru.ixtefen.usecase.anatomySystem.GetCurrentAnatomySystemUseCase;

public final class GetAtlasSubsectionsUseCase_Factory implements Factory<GetAtlasSubsectionsUseCase> {
  /**
   * Resolved anew on each get, so two subsections use cases share an anatomy-system use case only
   * if this provider returns the same object twice.
   */
  private final Provider<GetCurrentAnatomySystemUseCase> getCurrentAnatomySystemUseCaseProvider;

  /**
   * Typed to SystemSubsectionDtoMapper. This distinct type is the only thing that keeps it from
   * being swapped with the sections factory's mapper.
   */
  private final Provider<SystemSubsectionDtoMapper> dtoMapperProvider;

  private final Provider<ParseExceptionToFailureMapper> failureMapperProvider;

  private final Provider<ContentVersionProvider> contentVersionProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Only assigns the five fields, with no provider calls and no null checks.
   */
  public GetAtlasSubsectionsUseCase_Factory(
      Provider<GetCurrentAnatomySystemUseCase> getCurrentAnatomySystemUseCaseProvider,
      Provider<SystemSubsectionDtoMapper> dtoMapperProvider,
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
  public GetAtlasSubsectionsUseCase get() {
    // Provider calls run in argument order, anatomy system first and dispatcher last. A failure in
    // one leaves the later ones uncalled.
    return newInstance(getCurrentAnatomySystemUseCaseProvider.get(), dtoMapperProvider.get(), failureMapperProvider.get(), contentVersionProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same provider order.
   */
  public static GetAtlasSubsectionsUseCase_Factory create(
      Provider<GetCurrentAnatomySystemUseCase> getCurrentAnatomySystemUseCaseProvider,
      Provider<SystemSubsectionDtoMapper> dtoMapperProvider,
      Provider<ParseExceptionToFailureMapper> failureMapperProvider,
      Provider<ContentVersionProvider> contentVersionProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetAtlasSubsectionsUseCase_Factory(getCurrentAnatomySystemUseCaseProvider, dtoMapperProvider, failureMapperProvider, contentVersionProvider, dispatcherProvider);
  }

  /**
   * Creates the use case directly from resolved objects. The positional order must match the
   * GetAtlasSubsectionsUseCase constructor.
   */
  public static GetAtlasSubsectionsUseCase newInstance(
      GetCurrentAnatomySystemUseCase getCurrentAnatomySystemUseCase,
      SystemSubsectionDtoMapper dtoMapper, ParseExceptionToFailureMapper failureMapper,
      ContentVersionProvider contentVersionProvider, CoroutineDispatcher dispatcher) {
    return new GetAtlasSubsectionsUseCase(getCurrentAnatomySystemUseCase, dtoMapper, failureMapper, contentVersionProvider, dispatcher);
  }
}
