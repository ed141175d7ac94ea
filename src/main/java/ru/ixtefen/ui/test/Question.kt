/*
 * Holds a text or atlas question with flagged answer strings; toString prefers text, then atlas.
 */
package ru.ixtefen.ui.test

import ru.ixtefen.domain.AtlasArticle
import ru.ixtefen.domain.TextQuestion

data class Question(val text: TextQuestion?, val atlas: AtlasArticle?, val answers: List<Pair<String, Boolean>>) {
    val isForAtlas = atlas != null
    override fun toString() = text?.toString() ?: atlas?.toString() ?: super.toString()
}
