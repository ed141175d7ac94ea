/*
 * Declares the single method that sets a PdfArticleFragment's injected members.
 */
package ru.ixtefen.ui.pdfviewscreen;

public interface PdfArticleFragment_GeneratedInjector {
  void injectPdfArticleFragment(PdfArticleFragment pdfArticleFragment);
}
