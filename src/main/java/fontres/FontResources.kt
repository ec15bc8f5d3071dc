package fontres

import androidx.compose.ui.text.font.Font

/**
 * Fonts bundled in res/font, loaded by resource id with the normal weight and style.
 */
object FontResources {
    @JvmStatic
    fun load(resId: Int): Font = Font(resId)
}
