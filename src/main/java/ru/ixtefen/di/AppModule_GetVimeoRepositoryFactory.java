package ru.ixtefen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ixtefen.api.VimeoVideoApi;
import ru.ixtefen.utils.vimeo.VimeoVideoRepository;

public final class AppModule_GetVimeoRepositoryFactory implements Factory<VimeoVideoRepository> {
  /**
   * Despite its name, this provider yields a VimeoVideoApi, which is the only input the repository
   * needs.
   */
  private final Provider<VimeoVideoApi> mediaDownloadApiProvider;

  public AppModule_GetVimeoRepositoryFactory(Provider<VimeoVideoApi> mediaDownloadApiProvider) {
    this.mediaDownloadApiProvider = mediaDownloadApiProvider;
  }

  @Override
  public VimeoVideoRepository get() {
    return getVimeoRepository(mediaDownloadApiProvider.get());
  }

  public static AppModule_GetVimeoRepositoryFactory create(
      Provider<VimeoVideoApi> mediaDownloadApiProvider) {
    return new AppModule_GetVimeoRepositoryFactory(mediaDownloadApiProvider);
  }

  public static VimeoVideoRepository getVimeoRepository(VimeoVideoApi mediaDownloadApi) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null repository.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getVimeoRepository(mediaDownloadApi));
  }
}
