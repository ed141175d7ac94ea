/*
 * Groups stateless helpers that query the package manager, pick a UI language from the default
 * locale, and decode JSON with kotlinx.serialization. Each method stands alone and shares no
 * state.
 */
package ru.ixtefen.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import java.util.Locale

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

import ru.ixtefen.domain.Language

import timber.log.Timber

object AppUtils {
    private const val SBERBANK_PACKAGE_NAME = "ru.sberbankmobile"

    @Throws(PackageManager.NameNotFoundException::class)
    fun getInstallingPackageName(context: Context): String? {
        // On API 30 and above the install-source query is used, otherwise the older installer-name
        // query; either can return null.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
        } else {
            context.packageManager.getInstallerPackageName(context.packageName)
        }
    }

    fun getLocaleLanguage(): Language {
        val languageCode = Locale.getDefault().language.uppercase()

        when (languageCode) {
            "RU", "BY", "UK" -> return Language.RUSSIAN
            "EN" -> return Language.ENGLISH
        }

        // Reached only when the language code is none of RU, BY, UK or EN; for example, a
        // German-language locale in KZ yields RUSSIAN, and in DE yields ENGLISH.
        val country = Locale.getDefault().country.uppercase()

        return when (country) {
            "RU", "UA", "BG", "AM", "TR", "TM", "AZ", "BY", "KZ", "MD", "CY", "UZ", "KG", "ID", "RO", "AB", "CZ", "OS", "PL", "GE" -> Language.RUSSIAN
            else -> Language.ENGLISH
        }
    }

    fun <T> convertJsonStringToObject(string: String, deserializer: KSerializer<T>): T? {
        // Any decoding failure yields null instead of an exception.
        return runCatching { Json.decodeFromString(deserializer, string) }
            .getOrNull()
    }

    /**
     * Returns false both when the package is absent and on any other error during the lookup.
     */
    fun checkIfSberBankAppInstalled(context: Context) = try {
        context.packageManager
            .getPackageInfo(
                SBERBANK_PACKAGE_NAME,
                0
            ) != null
    } catch (e: Throwable) {
        Timber.e(e, "Failed to check sberbank app on device")
        false
    }
}
