/*
 * Fills the injectable fields of an AtlasArticlesFragment from two providers. The failure-to-text
 * mapper is set through the base fragment's injector, and the audio player is assigned directly to
 * the fragment's own field.
 */
package ru.ixtefen.ui.atlas.articles;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.ixtefen.ui.core.BaseFragment_MembersInjector;
import ru.ixtefen.ui.core.FailureToTextMapper;
import ru.ixtefen.utils.audio.AudioPlayer;

public final class AtlasArticlesFragment_MembersInjector implements MembersInjector<AtlasArticlesFragment> {
  private final Provider<FailureToTextMapper> failureToTextMapperProvider;

  private final Provider<AudioPlayer> audioPlayerProvider;

  public AtlasArticlesFragment_MembersInjector(
      Provider<FailureToTextMapper> failureToTextMapperProvider,
      Provider<AudioPlayer> audioPlayerProvider) {
    this.failureToTextMapperProvider = failureToTextMapperProvider;
    this.audioPlayerProvider = audioPlayerProvider;
  }

  public static MembersInjector<AtlasArticlesFragment> create(
      Provider<FailureToTextMapper> failureToTextMapperProvider,
      Provider<AudioPlayer> audioPlayerProvider) {
    return new AtlasArticlesFragment_MembersInjector(failureToTextMapperProvider, audioPlayerProvider);
  }

  @Override
  public void injectMembers(AtlasArticlesFragment instance) {
    // Each provider's get() runs on every injection. Whether two fragments share one mapper or
    // player depends on how the provider is scoped, not on this class.
    BaseFragment_MembersInjector.injectFailureToTextMapper(instance, failureToTextMapperProvider.get());
    injectAudioPlayer(instance, audioPlayerProvider.get());
  }

  /**
   * Static, so the field can be set without building an injector. The assignment needs the
   * audioPlayer field to be non-private and visible in this package.
   */
  public static void injectAudioPlayer(AtlasArticlesFragment instance, AudioPlayer audioPlayer) {
    instance.audioPlayer = audioPlayer;
  }
}
