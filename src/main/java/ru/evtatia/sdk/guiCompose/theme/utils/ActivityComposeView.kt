/*
 * Applies YooTheme from an optional ComposeStyle around Compose content and, after each
 * composition, paints the activity window's status and navigation bars with the theme's tintBg
 * colour. fragmentComposeView hosts this in a ComposeView whose composition is disposed when the
 * view tree's lifecycle is destroyed.
 */
package ru.evtatia.sdk.guiCompose.theme.utils

import android.content.Context
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.core.view.WindowCompat

import ru.evtatia.sdk.guiCompose.theme.Palette
import ru.evtatia.sdk.guiCompose.theme.YooColors
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.theme.style.ComposeStyle

@Composable
fun ActivityComposeView(
    style: ComposeStyle?,
    content: @Composable () -> Unit
) {
    // With no style, this means light mode, the default light and dark colour sets, and a null
    // font family.
    val isDarkMode = style?.darkTheme ?: false
    val palette = style?.palette?.value
        ?: Palette(YooColors.defaultColorsLight, YooColors.defaultColorsDark)
    // Each font resource becomes one Font at its own weight, so the family holds one entry per
    // resource.
    val fontFamily = style?.fontResources?.let { resources -> FontFamily(resources.map {
        Font(it.resId, FontWeight(it.weight))
    }) }
    YooTheme(palette, isDarkMode, fontFamily) {
        val act = LocalActivity.current
        // Throws IllegalStateException when no activity is available, so this must be composed
        // inside an activity.
        val window = checkNotNull(act?.window)
        val statusBarColor = YooTheme.colors.theme.tintBg.toArgb()
        // The lambda is recreated only when window, colour or mode changes; the bars are marked
        // light-appearance only outside dark mode.
        SideEffect(
            effect = remember(window, statusBarColor, isDarkMode) {
                {
                    window.apply {
                        setVersionedStatusBarColor(this, statusBarColor)
                        navigationBarColor = statusBarColor

                        WindowCompat
                            .getInsetsController(this, decorView)
                            .apply {
                                isAppearanceLightStatusBars = !isDarkMode
                                isAppearanceLightNavigationBars = !isDarkMode
                            }
                    }
                }
            }
        )
        content()
    }
}

fun fragmentComposeView(
    context: Context,
    style: ComposeStyle?,
    content: @Composable () -> Unit
) = ComposeView(context).apply {
    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    setContent {
        ActivityComposeView(style = style, content = content)
    }
}
