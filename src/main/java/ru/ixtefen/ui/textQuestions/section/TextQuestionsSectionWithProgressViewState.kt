/*
 * Display data for one section row: its ids, name, question total and answer counts.
 */
package ru.ixtefen.ui.textQuestions.section

data class TextQuestionsSectionWithProgressViewState(
  val id: String,
  val anatomySystemId: String,
  val name: String,
  val totalQuestions: Int,
  val correctCount: Int,
  val wrongCount: Int,
)
