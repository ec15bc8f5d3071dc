package app.loading

import androidx.compose.runtime.Composable
import app.storage.AppHelpers

/**
 * Composable wrapper that renders AppHelpers.AnimatedText for a text
 * and a delay.
 */
private class TextFlagsComposable(
    private val duration: Long,
    private val text: String,
) {
    @Composable
    operator fun invoke() {
        // The duration field is passed as AnimatedText's delay in milliseconds.
        AppHelpers.AnimatedText(text = text, delayMillis = duration)
    }
}
