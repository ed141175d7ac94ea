/*
 * Holds one process-wide user id, written by the user use cases.
 */
package ru.ixtefen.usecase.user

object UserIdStorage {
    var userId: String = ""
}
