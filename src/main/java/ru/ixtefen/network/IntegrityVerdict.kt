/*
 * Lists the integrity verdict outcomes, with UNKNOWN among them.
 */
package ru.ixtefen.network

enum class IntegrityVerdict {
    PLAY_RECOGNIZED,
    NOT_PLAY_RECOGNIZED,
    UNRECOGNIZED_VERSION,
    UNVERIFIED,
    UNEVALUATED,
    UNKNOWN
}
