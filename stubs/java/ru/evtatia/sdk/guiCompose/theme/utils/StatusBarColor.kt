// Local stand-in for the payment SDK's status bar helper (not the real SDK, whose sources the tree
// lacks).
package ru.evtatia.sdk.guiCompose.theme.utils

import android.view.Window

fun setVersionedStatusBarColor(window: Window, color: Int) {
    window.statusBarColor = color
}
