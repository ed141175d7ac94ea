/*
 * Extension helpers for name cleanup (trim, capitalize, underscores to spaces) and dp-to-pixel
 * conversion; for example, 10 dp at 480 dpi is 30 px.
 */
package ru.ixtefen.utils

import android.content.Context
import android.util.DisplayMetrics

import java.util.Locale

fun String?.normalizeName(): String {
    return this?.trim().orEmpty().capitalize(Locale.ROOT).replace('_', ' ')
}

fun Context.dpToPx(dp: Int): Float {
    return dp * (resources.displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat())
}
