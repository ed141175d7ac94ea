/*
 * Adapts PdfArticleViewModel_Factory to the PdfArticleViewModel.Factory interface: create(file,
 * initState) forwards both arguments to the delegate's get, which builds a new view model each
 * time.
 */
package ru.ixtefen.ui.pdfviewscreen;

import dagger.internal.InstanceFactory;

import java.io.File;

import javax.inject.Provider;

public final class PdfArticleViewModel_Factory_Impl implements PdfArticleViewModel.Factory {
  private final PdfArticleViewModel_Factory delegateFactory;

  PdfArticleViewModel_Factory_Impl(PdfArticleViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PdfArticleViewModel create(File file, int initState) {
    return delegateFactory.get(file, initState);
  }

  public static Provider<PdfArticleViewModel.Factory> create(
      PdfArticleViewModel_Factory delegateFactory) {
    // InstanceFactory hands back this one adapter on every get, so all injections share it.
    return InstanceFactory.create(new PdfArticleViewModel_Factory_Impl(delegateFactory));
  }
}
