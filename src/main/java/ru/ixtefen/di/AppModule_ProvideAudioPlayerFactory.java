/*
 * Provides the audio player for dependency injection. get reads a Context from its provider on
 * every call and passes it to the module's provideAudioPlayer. The static method can be called
 * directly, and it throws if the module returns null.
 */
package ru.ixtefen.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ixtefen.utils.audio.AudioPlayer;

/**
 * Depends only on the application Context.
 */
public final class AppModule_ProvideAudioPlayerFactory implements Factory<AudioPlayer> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideAudioPlayerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AudioPlayer get() {
    return provideAudioPlayer(contextProvider.get());
  }

  public static AppModule_ProvideAudioPlayerFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideAudioPlayerFactory(contextProvider);
  }

  public static AudioPlayer provideAudioPlayer(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAudioPlayer(context));
  }
}
