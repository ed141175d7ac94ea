/*
 * Fills SearchFragment's injected fields when injectMembers runs. The failure-to-text mapper
 * inherited from the base fragment is set through BaseFragment_MembersInjector's static helper.
 * The audio player is set through injectAudioPlayer. Each value comes from a fresh get call on its
 * provider.
 */
package ru.ixtefen.ui.search;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.ixtefen.ui.core.BaseFragment_MembersInjector;
import ru.ixtefen.ui.core.FailureToTextMapper;
import ru.ixtefen.utils.audio.AudioPlayer;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<FailureToTextMapper> failureToTextMapperProvider;

  private final Provider<AudioPlayer> audioPlayerProvider;

  public SearchFragment_MembersInjector(Provider<FailureToTextMapper> failureToTextMapperProvider,
      Provider<AudioPlayer> audioPlayerProvider) {
    this.failureToTextMapperProvider = failureToTextMapperProvider;
    this.audioPlayerProvider = audioPlayerProvider;
  }

  public static MembersInjector<SearchFragment> create(
      Provider<FailureToTextMapper> failureToTextMapperProvider,
      Provider<AudioPlayer> audioPlayerProvider) {
    return new SearchFragment_MembersInjector(failureToTextMapperProvider, audioPlayerProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // The inherited field is handled by the base class's helper rather than assigned here, and it
    // is set before the audio player.
    BaseFragment_MembersInjector.injectFailureToTextMapper(instance, failureToTextMapperProvider.get());
    injectAudioPlayer(instance, audioPlayerProvider.get());
  }

  /**
   * Assigns the field directly, so audioPlayer on SearchFragment must stay accessible from this
   * package and cannot be private.
   */
  public static void injectAudioPlayer(SearchFragment instance, AudioPlayer audioPlayer) {
    instance.audioPlayer = audioPlayer;
  }
}
