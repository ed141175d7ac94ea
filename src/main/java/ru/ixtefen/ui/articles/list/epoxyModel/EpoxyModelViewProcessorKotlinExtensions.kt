/*
 * Each function creates a new generated model, runs the caller's block on it to set its props, and
 * adds it to the collector as one item.
 */
package ru.ixtefen.ui.articles.list.epoxyModel

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.articleModel(
  modelInitializer: ArticleModelModelBuilder.() -> Unit
) {
  add(
    ArticleModelModel_().apply {
      modelInitializer()
    }
  )
}

fun ModelCollector.pdfArticleModel(
  modelInitializer: PdfArticleModelModelBuilder.() -> Unit
) {
  add(
    PdfArticleModelModel_().apply {
      modelInitializer()
    }
  )
}
