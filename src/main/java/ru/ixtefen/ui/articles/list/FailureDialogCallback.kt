package ru.ixtefen.ui.articles.list

/**
 * Marks a screen that answers its failure dialog through BaseFragment's dialog result callbacks.
 */
interface FailureDialogCallback
