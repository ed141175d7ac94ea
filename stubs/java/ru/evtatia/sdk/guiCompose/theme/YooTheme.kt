// Local stand-in for the payment SDK's Compose theme (not the real SDK, whose sources the tree
// lacks): Palette, YooColors and YooTheme with the members ActivityComposeView uses.
package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily

class YooColors(val theme: Theme) {
    class Theme(val tintBg: Color)

    companion object {
        val defaultColorsLight = YooColors(Theme(tintBg = Color(0xFFFFFFFF)))
        val defaultColorsDark = YooColors(Theme(tintBg = Color(0xFF1F1F1F)))
    }
}

class Palette(val light: YooColors, val dark: YooColors)

private val LocalYooColors = staticCompositionLocalOf { YooColors.defaultColorsLight }

object YooTheme {
    val colors: YooColors
        @Composable get() = LocalYooColors.current
}

/** Gives [content] the palette's light or dark colors; this stand-in draws no text, so the font family is not used. */
@Composable
fun YooTheme(palette: Palette, isDark: Boolean, fontFamily: FontFamily?, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalYooColors provides if (isDark) palette.dark else palette.light, content = content)
}
