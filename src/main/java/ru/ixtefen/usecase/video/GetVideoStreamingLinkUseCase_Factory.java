/*
 * Builds GetVideoStreamingLinkUseCase from a failure mapper, a coroutine dispatcher and a Vimeo
 * video repository. The three providers are resolved only when get is called, and their values
 * pass through newInstance to the use case constructor.
 */
package ru.ixtefen.usecase.video;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.ixtefen.core.ParseExceptionToFailureMapper;
import ru.ixtefen.utils.vimeo.VimeoVideoRepository;

public final class GetVideoStreamingLinkUseCase_Factory implements Factory<GetVideoStreamingLinkUseCase> {
  private final Provider<ParseExceptionToFailureMapper> failureMapperProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Here the dispatcher is second and the repository last in every signature, matching this use
   * case's constructor. Keep that order when adding parameters.
   */
  private final Provider<VimeoVideoRepository> vimeoVideoRepositoryProvider;

  public GetVideoStreamingLinkUseCase_Factory(
      Provider<ParseExceptionToFailureMapper> failureMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<VimeoVideoRepository> vimeoVideoRepositoryProvider) {
    this.failureMapperProvider = failureMapperProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.vimeoVideoRepositoryProvider = vimeoVideoRepositoryProvider;
  }

  @Override
  public GetVideoStreamingLinkUseCase get() {
    // Resolves the failure mapper, dispatcher and repository in that order for each new use case.
    return newInstance(failureMapperProvider.get(), dispatcherProvider.get(), vimeoVideoRepositoryProvider.get());
  }

  public static GetVideoStreamingLinkUseCase_Factory create(
      Provider<ParseExceptionToFailureMapper> failureMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<VimeoVideoRepository> vimeoVideoRepositoryProvider) {
    return new GetVideoStreamingLinkUseCase_Factory(failureMapperProvider, dispatcherProvider, vimeoVideoRepositoryProvider);
  }

  public static GetVideoStreamingLinkUseCase newInstance(
      ParseExceptionToFailureMapper failureMapper, CoroutineDispatcher dispatcher,
      VimeoVideoRepository vimeoVideoRepository) {
    return new GetVideoStreamingLinkUseCase(failureMapper, dispatcher, vimeoVideoRepository);
  }
}
