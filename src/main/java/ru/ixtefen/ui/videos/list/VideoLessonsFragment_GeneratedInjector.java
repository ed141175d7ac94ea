/*
 * Declares the hook through which a component fills the injected members of VideoLessonsFragment.
 */
package ru.ixtefen.ui.videos.list;

public interface VideoLessonsFragment_GeneratedInjector {
  void injectVideoLessonsFragment(VideoLessonsFragment videoLessonsFragment);
}
