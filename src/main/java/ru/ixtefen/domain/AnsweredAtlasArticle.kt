/*
 * Pairs an atlas article with a flag saying whether it was answered correctly.
 */
package ru.ixtefen.domain

data class AnsweredAtlasArticle(
        val article: AtlasArticle,
        val answeredCorrectly: Boolean)
