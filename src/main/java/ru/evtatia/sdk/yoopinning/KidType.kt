/*
 * Maps key-type strings "1" and "2" to enum constants.
 */
package ru.evtatia.sdk.yoopinning

internal enum class KidType(value: String) {
    PRIMARY("1"),
    SECONDARY("2");

    companion object {

        /**
         * Any other string, empty included, throws KeyTypeException with that value.
         */
        @Throws(PinningException.KeyTypeException::class)
        fun fromString(value: String): KidType = when (value) {
            "1" -> PRIMARY
            "2" -> SECONDARY
            else -> throw PinningException.KeyTypeException(value)
        }
    }
}
