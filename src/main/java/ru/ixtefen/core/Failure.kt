/*
 * A sealed hierarchy of app errors that extend Throwable, so they can be thrown or returned as
 * values; each carries an optional message and cause.
 */
package ru.ixtefen.core

sealed class Failure(
    message: String? = null,
    cause: Throwable? = null,
) : Throwable(message, cause) {
    
    /**
     * Abstract rather than final, so specific operation errors such as
     * AnatomySystemNotFoundFailure extend it.
     */
    abstract class OperationFailure(
        message: String? = null,
        cause: Throwable? = null,
    ) : Failure(message, cause)
    
    class NetworkFailure(
        message: String? = null,
        cause: Throwable? = null,
    ) : Failure(message, cause)
    
    class ServerFailure(
        message: String? = null,
        cause: Throwable? = null,
    ) : Failure(message, cause)
    
    class UnauthorizedFailure(
        message: String? = null,
        cause: Throwable? = null,
    ) : Failure(message, cause)
    
    class ApplicationFailure(
        message: String? = null,
        cause: Throwable? = null
    ) : Failure(message, cause)
}
