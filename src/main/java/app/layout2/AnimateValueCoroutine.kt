/*
 * Animates the subject's height over 250 ms to the word state's height, suspending until the
 * animation ends.
 */
package app.layout2

import androidx.compose.animation.core.tween
import app.wordcard.WordState

private class AnimateValueCoroutine(
    private val content: SubjectState,
    private val item: WordState,
) {
    suspend fun run() {
        content.height.animateTo(item.height, tween(250))
    }
}
