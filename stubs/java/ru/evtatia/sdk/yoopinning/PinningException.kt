// Local stand-in for the payment SDK's certificate pinning errors (not the real SDK, whose sources
// the tree lacks): the key type error that KidType throws.
package ru.evtatia.sdk.yoopinning

sealed class PinningException(message: String) : Exception(message) {
    class KeyTypeException(value: String) : PinningException("Unknown key type: $value")
}
