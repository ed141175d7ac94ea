/*
 * Distinguishes two kinds of article: simple ones and PDF ones.
 */
package ru.ixtefen.domain

enum class ArticlesType {
    TYPE_SIMPLE,
    TYPE_PDF
}
