/*
 * Lists content languages, maps each to and from a short code through the companion, and parcels a
 * constant by its name rather than its code.
 */
package ru.ixtefen.domain

import android.os.Parcel
import android.os.Parcelable

enum class Language : Parcelable {

    RUSSIAN, ENGLISH, GERMAN, FRENCH, KAZAKH, PORTUGUESE, SPANISH, JAPANESE, LATIN;

    companion object {
        private const val RU_VALUE = "ru"
        private const val EN_VALUE = "en"
        private const val DE_VALUE = "de"
        private const val FR_VALUE = "fr"
        private const val KZ_VALUE = "kz"
        private const val PT_VALUE = "pt"
        private const val ES_VALUE = "es"
        private const val JP_VALUE = "ja"

        @JvmField
        val CREATOR: Parcelable.Creator<Language> = Creator()

        /**
         * Unknown codes and null give null; LATIN has no code, so it is never returned.
         */
        fun fromValue(value: String?) = when (value) {
            RU_VALUE -> RUSSIAN
            EN_VALUE -> ENGLISH
            DE_VALUE -> GERMAN
            KZ_VALUE -> KAZAKH
            PT_VALUE -> PORTUGUESE
            ES_VALUE -> SPANISH
            JP_VALUE -> JAPANESE
            FR_VALUE -> FRENCH
            else -> null
        }

        /**
         * LATIN and null reach else and give an empty string.
         */
        fun toLanguageValue(language: Language?) = when (language) {
            RUSSIAN -> RU_VALUE
            ENGLISH -> EN_VALUE
            GERMAN -> DE_VALUE
            KAZAKH -> KZ_VALUE
            PORTUGUESE -> PT_VALUE
            SPANISH -> ES_VALUE
            JAPANESE -> JP_VALUE
            FRENCH -> FR_VALUE
            else -> ""
        }

        /**
         * There is no else branch, so a new constant won't compile until it is listed here.
         */
        fun isTranslated(language: Language) = when (language) {
            RUSSIAN, ENGLISH, GERMAN -> true
            KAZAKH, PORTUGUESE, SPANISH, JAPANESE, FRENCH, LATIN -> false
        }
    }

    class Creator : Parcelable.Creator<Language> {
        /**
         * Reads the name written by writeToParcel; null or unknown text throws.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!);

        override fun newArray(size: Int): Array<Language?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }
}
