package ru.ixtefen.utils

/**
 * Constants for Parse database operations
 */
object ParseConstants {
    /**
     * Maximum number of objects to return in a single Parse query.
     */
    const val MAX_OBJECTS_TO_RETURN = 20000
}
