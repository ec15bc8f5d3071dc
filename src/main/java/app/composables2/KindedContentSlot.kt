/*
 * Maps kind to a slot: 0 draws the failed slot, 1 draws the retry slot, and any other value draws
 * the slide slot.
 */
package app.composables2

import androidx.compose.runtime.Composable

class KindedContentSlot(private val state: SceneDrararoHolder, private val kind: Int) {
    @Composable
    fun render() {
        when (kind) {
            0 -> FailedContentSlot(state)
            1 -> RetryContentSlot(state)
            else -> SlideContentSlot(state)
        }
    }
}
