/*
 * Common id, title and subtitle shared by article types.
 */
package ru.ixtefen.domain

interface BaseArticle {
    val id: String
    val title: String
    val subtitle: String
}
