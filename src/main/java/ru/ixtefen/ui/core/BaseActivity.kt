/*
 * Base activity that can draw its content behind the status and navigation bars; this is turned on
 * in onCreate only when a subclass overrides isEdgeToEdgeEnabled to return true, since the backing
 * field is never set.
 */
package ru.ixtefen.ui.core

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity() {

    private var isEdgeToEdgeEnabled = false

    protected open fun isEdgeToEdgeEnabled() = isEdgeToEdgeEnabled

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isEdgeToEdgeEnabled()) {
            enableEdgeToEdge(window)
        }
    }

    private fun enableEdgeToEdge(window: Window) {
        // From API 30 the window stops fitting system windows; older versions get the same layout
        // through deprecated flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
    }

}
