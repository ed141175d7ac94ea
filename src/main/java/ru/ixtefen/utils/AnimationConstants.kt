/*
 * Holds fixed timing values for loading-shade, percent, progress and answer-reveal animations.
 */
package ru.ixtefen.utils

object AnimationConstants {
    const val durationLoadingShade = 500L
    const val delayLoadingShade = 300L
    const val durationPercent = 500L
    const val durationProgress = 600L
    const val durationShowAnswer = 500L
}
