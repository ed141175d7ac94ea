/*
 * Builds CachedAudioPlayer objects for Dagger, pulling a Context from the held provider each time
 * get() runs.
 */
package ru.ixtefen.utils.audio;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CachedAudioPlayer_Factory implements Factory<CachedAudioPlayer> {
  private final Provider<Context> contextProvider;

  public CachedAudioPlayer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CachedAudioPlayer get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Returns a new factory on every call rather than a shared one, because each factory is bound to
   * its own Context provider.
   */
  public static CachedAudioPlayer_Factory create(Provider<Context> contextProvider) {
    return new CachedAudioPlayer_Factory(contextProvider);
  }

  public static CachedAudioPlayer newInstance(Context context) {
    return new CachedAudioPlayer(context);
  }
}
