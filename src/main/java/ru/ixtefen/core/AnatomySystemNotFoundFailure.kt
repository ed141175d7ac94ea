/*
 * Operation failure with a fixed message for when the current anatomy system can't be obtained.
 */
package ru.ixtefen.core

class AnatomySystemNotFoundFailure : Failure.OperationFailure("Couldn't get the current anatomy system")
