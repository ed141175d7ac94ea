/*
 * Reads fields that several record types share from a Parse record and turns them into plain
 * values or domain types. It keeps no state: each method reads one fixed key from the record
 * passed in, and other mappers call these helpers while building their own models.
 */
package ru.ixtefen.network

import com.parse.ParseObject
import ru.ixtefen.domain.Language
import ru.ixtefen.utils.getPointerId
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CommonParseDtoMapper @Inject constructor() {

    fun getItemsCount(obj: ParseObject) = obj.getInt(KEY_ITEMS_COUNT)

    fun getDisplayOrder(obj: ParseObject) = obj.getInt(KEY_ORDER)

    fun getAnatomySystemId(obj: ParseObject): String = obj.getPointerId(KEY_ANATOMY_SYSTEM_POINTER)!!

    fun getLanguage(obj: ParseObject): Language {
        val code = obj.getString(KEY_LOCALE)
        // Both ru and kz give RUSSIAN, and any other code, or a missing one, gives ENGLISH.
        return when (code) {
            "ru","kz" -> Language.RUSSIAN
            "en" -> Language.ENGLISH
            "de" -> Language.GERMAN
            "fr" -> Language.FRENCH
            else -> Language.ENGLISH
        }
    }

    fun getCreatedAt(obj: ParseObject) = obj.createdAt ?: Date()

    companion object {
        private const val KEY_ITEMS_COUNT = "countOfItems"
        private const val KEY_ORDER = "order"
        private const val KEY_LOCALE = "locale"
        private const val KEY_ANATOMY_SYSTEM_POINTER = "anatomySystemPointer"
        private const val KEY_CREATED = "createdAt"
    }
}
