/*
 * Declares the hook through which a component fills the injected members of VideoActivity.
 */
package ru.ixtefen.ui.videos.video;

public interface VideoActivity_GeneratedInjector {
  void injectVideoActivity(VideoActivity videoActivity);
}
