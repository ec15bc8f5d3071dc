package app.loading

import androidx.compose.runtime.Composable
import app.storage.AppHelpers
import app.support.interop.ComposeSupport

/**
 * Composable wrapper over a (tag, text) pair. Kind 0 renders an
 * animated letter, kind 1 renders a label.
 */
private class LabelComposable private constructor(
    private val kind: Int,
    private val tag: Int,
    private val text: String,
) {
    /**
     * The overloads differ only by parameter order: (text, tag) gives kind 0, and (tag, text)
     * gives kind 1.
     */
    internal constructor(text: String, tag: Int) : this(kind = 0, tag = tag, text = text)
    internal constructor(tag: Int, text: String) : this(kind = 1, tag = tag, text = text)

    @Composable
    fun render() {
        when (kind) {
            // Any kind other than 0 renders a label.
            0 -> AppHelpers.AnimatedLetter(tag, text)
            else -> ComposeSupport.renderLabel(resId = tag, defaultValue = text)
        }
    }
}
