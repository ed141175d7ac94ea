/*
 * Builds VideoLessonViewModel instances for dependency injection from four providers: the
 * streaming link, lesson list, current anatomy system and server info use cases. get() resolves
 * every provider on each call and passes the values to newInstance, which invokes the view model
 * constructor. create wraps the providers. Nothing is cached, so sharing of use cases between view
 * models depends on how the providers are scoped.
 */
package ru.ixtefen.ui.videos.video;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.ixtefen.usecase.anatomySystem.GetCurrentAnatomySystemUseCase;
import ru.ixtefen.usecase.serverInfo.ServerInfoUseCase;
import ru.ixtefen.usecase.video.GetVideoLessonsUseCase;
import ru.ixtefen.usecase.video.GetVideoStreamingLinkUseCase;

public final class VideoLessonViewModel_Factory implements Factory<VideoLessonViewModel> {
  private final Provider<GetVideoStreamingLinkUseCase> getStreamingLinkUseCaseProvider;

  private final Provider<GetVideoLessonsUseCase> getLessonsUseCaseProvider;

  private final Provider<GetCurrentAnatomySystemUseCase> getCurrentAnatomySystemUseCaseProvider;

  private final Provider<ServerInfoUseCase> serverInfoUseCaseProvider;

  public VideoLessonViewModel_Factory(
      Provider<GetVideoStreamingLinkUseCase> getStreamingLinkUseCaseProvider,
      Provider<GetVideoLessonsUseCase> getLessonsUseCaseProvider,
      Provider<GetCurrentAnatomySystemUseCase> getCurrentAnatomySystemUseCaseProvider,
      Provider<ServerInfoUseCase> serverInfoUseCaseProvider) {
    this.getStreamingLinkUseCaseProvider = getStreamingLinkUseCaseProvider;
    this.getLessonsUseCaseProvider = getLessonsUseCaseProvider;
    this.getCurrentAnatomySystemUseCaseProvider = getCurrentAnatomySystemUseCaseProvider;
    this.serverInfoUseCaseProvider = serverInfoUseCaseProvider;
  }

  /**
   * Returns a new view model on each call. A provider that throws stops construction before the
   * constructor runs.
   */
  @Override
  public VideoLessonViewModel get() {
    return newInstance(getStreamingLinkUseCaseProvider.get(), getLessonsUseCaseProvider.get(), getCurrentAnatomySystemUseCaseProvider.get(), serverInfoUseCaseProvider.get());
  }

  public static VideoLessonViewModel_Factory create(
      Provider<GetVideoStreamingLinkUseCase> getStreamingLinkUseCaseProvider,
      Provider<GetVideoLessonsUseCase> getLessonsUseCaseProvider,
      Provider<GetCurrentAnatomySystemUseCase> getCurrentAnatomySystemUseCaseProvider,
      Provider<ServerInfoUseCase> serverInfoUseCaseProvider) {
    return new VideoLessonViewModel_Factory(getStreamingLinkUseCaseProvider, getLessonsUseCaseProvider, getCurrentAnatomySystemUseCaseProvider, serverInfoUseCaseProvider);
  }

  /**
   * Parameter order mirrors the constructor. Every type differs, so a misordered call fails to
   * compile. No null checks are done before construction.
   */
  public static VideoLessonViewModel newInstance(
      GetVideoStreamingLinkUseCase getStreamingLinkUseCase, GetVideoLessonsUseCase getLessonsUseCase,
      GetCurrentAnatomySystemUseCase getCurrentAnatomySystemUseCase,
      ServerInfoUseCase serverInfoUseCase) {
    return new VideoLessonViewModel(getStreamingLinkUseCase, getLessonsUseCase, getCurrentAnatomySystemUseCase, serverInfoUseCase);
  }
}
