// Local stand-in for the payment SDK's Compose style settings (not the real SDK, whose sources the
// tree lacks): dark mode, palette and font resources, as ActivityComposeView reads them.
package ru.evtatia.sdk.guiCompose.theme.style

import androidx.compose.runtime.State
import ru.evtatia.sdk.guiCompose.theme.Palette

class ComposeStyle(
    val darkTheme: Boolean?,
    val palette: State<Palette>?,
    val fontResources: List<FontResource>?,
) {
    class FontResource(val resId: Int, val weight: Int)
}
