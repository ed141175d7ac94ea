/*
 * Creates GetAnatomySystemsUseCase objects for dependency injection from an
 * AnatomySystemDtoMapper, a ParseExceptionToFailureMapper, a ContentVersionProvider and a
 * CoroutineDispatcher. The providers are kept as fields and resolved only when get runs, so
 * building the factory does not build any dependency. get then passes the four values to
 * newInstance, which calls the constructor.
 */
package ru.ixtefen.usecase.anatomySystem;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.ixtefen.core.ParseExceptionToFailureMapper;
import ru.ixtefen.domain.contentVersion.ContentVersionProvider;
import ru.ixtefen.network.AnatomySystemDtoMapper;

public final class GetAnatomySystemsUseCase_Factory implements Factory<GetAnatomySystemsUseCase> {
  private final Provider<AnatomySystemDtoMapper> dtoMapperProvider;

  private final Provider<ParseExceptionToFailureMapper> failureMapperProvider;

  /**
   * The field holds a Provider of ContentVersionProvider, and calling get on it returns the
   * ContentVersionProvider itself.
   */
  private final Provider<ContentVersionProvider> contentVersionProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetAnatomySystemsUseCase_Factory(Provider<AnatomySystemDtoMapper> dtoMapperProvider,
      Provider<ParseExceptionToFailureMapper> failureMapperProvider,
      Provider<ContentVersionProvider> contentVersionProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dtoMapperProvider = dtoMapperProvider;
    this.failureMapperProvider = failureMapperProvider;
    this.contentVersionProvider = contentVersionProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetAnatomySystemsUseCase get() {
    return newInstance(dtoMapperProvider.get(), failureMapperProvider.get(), contentVersionProvider.get(), dispatcherProvider.get());
  }

  public static GetAnatomySystemsUseCase_Factory create(
      Provider<AnatomySystemDtoMapper> dtoMapperProvider,
      Provider<ParseExceptionToFailureMapper> failureMapperProvider,
      Provider<ContentVersionProvider> contentVersionProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetAnatomySystemsUseCase_Factory(dtoMapperProvider, failureMapperProvider, contentVersionProvider, dispatcherProvider);
  }

  /**
   * This static entry point skips the providers. Because all four parameter types differ, a wrong
   * argument order fails to compile.
   */
  public static GetAnatomySystemsUseCase newInstance(AnatomySystemDtoMapper dtoMapper,
      ParseExceptionToFailureMapper failureMapper, ContentVersionProvider contentVersionProvider,
      CoroutineDispatcher dispatcher) {
    return new GetAnatomySystemsUseCase(dtoMapper, failureMapper, contentVersionProvider, dispatcher);
  }
}
