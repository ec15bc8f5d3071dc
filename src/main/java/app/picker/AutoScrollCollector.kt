/*
 * Places the picker's list each time the flag changes. Unless a submission is running, it reads
 * the y position of the last active scene in the last completed episode. It stores an offset
 * derived from that position on the shared state and scrolls only when the flag is true. In every
 * case the flag is cleared afterwards.
 */
package app.picker

import androidx.compose.foundation.lazy.LazyListState
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector

internal class AutoScrollCollector(
    private val owner: LanguageSelectionState,
    private val scrollState: LazyListState,
    private val itemCount: Int,
    private val itemHeightFactor: Float
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        updateScrollPosition(value)
    }

    suspend fun updateScrollPosition(z: Boolean) {
        if (!owner.isSubmitting.value) {
            val scrollIndex = owner.languages.value
                .lastOrNull { it.episode.state.value.isCompleted() }
                ?.sceneItems
                ?.lastOrNull { it.chapter.state().value.isActive() }
                ?.sceneItems
                ?.lastOrNull { it.scene.state().value.isActive() }
                ?.scene
                ?.content()
                ?.position
                ?.y
            if (scrollIndex != null) {
                // Example: y 20 and itemCount 10 give (4 − 20 × 0.05) × 10 = 30, which is then
                // scaled by itemHeightFactor and rounded to pixels.
                val offset = (4 - scrollIndex.toFloat() * 0.05f) * itemCount
                owner.scrollOffset = offset
                if (z) {
                    val index = owner.scrollIndex
                    val position = (offset * itemHeightFactor).roundToInt()
                    scrollState.scrollToItem(index, position)
                }
            }
        } else {
            scrollState.scrollToItem(12, 0)
        }
        owner.isSelectButtonEnabled.value = false
    }
}
