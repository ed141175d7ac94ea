/*
 * Small UI helpers: an email format check, reading colors from the current theme, and opening a
 * URL in a Custom Tab.
 */
package ru.ixtefen.ui.core

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment

fun String.isValidEmail(): Boolean {
    return Regex(
        "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
                "\\@" +
                "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
                "(" +
                "\\." +
                "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
                ")+"
    ).matches(this)
}

fun Context.getThemeColor(
    @AttrRes attribute: Int
): Int {
    val arr = obtainStyledAttributes(intArrayOf(attribute))
    // If the attribute does not resolve to a color, the result is magenta.
    val color = arr.getColor(0, Color.MAGENTA)
    arr.recycle()
    return color
}

fun Context.getThemeColorStateList(
    @AttrRes attribute: Int
): ColorStateList {
    val typedValue = TypedValue()
    theme.resolveAttribute(attribute, typedValue, true)

    return AppCompatResources.getColorStateList(this, typedValue.resourceId)
}

fun Fragment.openLinkInBrowser(url: String) {
    CustomTabsIntent.Builder()
        .build()
        .apply {
            // requireContext throws if the fragment is not attached.
            launchUrl(requireContext(), Uri.parse(url))
        }
}
