package ru.ixtefen.security

/**
 * The third and fourth parts of the structures encryption key. The real parts are not part of
 * this source; these placeholders stand in for them, as the first part does.
 */
object EncryptionKeyParts {
    fun part3String(): String = "KEY_PART_3_PLACEHOLDER"

    fun part4String(): String = "KEY_PART_4_PLACEHOLDER"
}
