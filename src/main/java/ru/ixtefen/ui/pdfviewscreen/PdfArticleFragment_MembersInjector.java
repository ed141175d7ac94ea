/*
 * Fills the dependency fields of a PdfArticleFragment from three providers kept since
 * construction. injectMembers first sets the failure-to-text mapper through
 * BaseFragment_MembersInjector. It then sets the view-model factory and the audio player through
 * this class's own static setters, which write the fragment's fields directly.
 */
package ru.ixtefen.ui.pdfviewscreen;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.ixtefen.ui.core.BaseFragment_MembersInjector;
import ru.ixtefen.ui.core.FailureToTextMapper;
import ru.ixtefen.utils.audio.AudioPlayer;

public final class PdfArticleFragment_MembersInjector implements MembersInjector<PdfArticleFragment> {
  private final Provider<FailureToTextMapper> failureToTextMapperProvider;

  /**
   * Supplies the PdfArticleViewModel.Factory interface; PdfArticleViewModel_Factory_Impl.create
   * returns a provider of this type.
   */
  private final Provider<PdfArticleViewModel.Factory> viewModelFactoryProvider;

  private final Provider<AudioPlayer> audioPlayerProvider;

  public PdfArticleFragment_MembersInjector(
      Provider<FailureToTextMapper> failureToTextMapperProvider,
      Provider<PdfArticleViewModel.Factory> viewModelFactoryProvider,
      Provider<AudioPlayer> audioPlayerProvider) {
    this.failureToTextMapperProvider = failureToTextMapperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.audioPlayerProvider = audioPlayerProvider;
  }

  public static MembersInjector<PdfArticleFragment> create(
      Provider<FailureToTextMapper> failureToTextMapperProvider,
      Provider<PdfArticleViewModel.Factory> viewModelFactoryProvider,
      Provider<AudioPlayer> audioPlayerProvider) {
    return new PdfArticleFragment_MembersInjector(failureToTextMapperProvider, viewModelFactoryProvider, audioPlayerProvider);
  }

  @Override
  public void injectMembers(PdfArticleFragment instance) {
    // The mapper has no setter in this class, so it goes through the BaseFragment injector's
    // static method; each provider's get runs only here, at injection time.
    BaseFragment_MembersInjector.injectFailureToTextMapper(instance, failureToTextMapperProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAudioPlayer(instance, audioPlayerProvider.get());
  }

  public static void injectViewModelFactory(PdfArticleFragment instance,
      PdfArticleViewModel.Factory viewModelFactory) {
    // Stores the factory, not a view model, with no null check.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAudioPlayer(PdfArticleFragment instance, AudioPlayer audioPlayer) {
    instance.audioPlayer = audioPlayer;
  }
}
