/*
 * Pairs a file path with a language string; the LaunchUnity event carries it.
 */
package ru.ixtefen.ui.dashboard

data class UnityData(
    val filePath: String,
    val language: String
)
