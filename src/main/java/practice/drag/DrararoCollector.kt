package practice.drag

import app.replay.SpeechStatus
import kotlinx.coroutines.flow.FlowCollector

/**
 * Follows the speech status for a draggable item: the click-sound flag stays set only while the
 * item's text is being spoken (Started); every other status clears it.
 */
class DrararoCollector(
    private val item: DraggableItemViewModel,
    private val kind: Int,
) : FlowCollector<SpeechStatus> {
    override suspend fun emit(value: SpeechStatus) {
        item.clickSoundPlayed.value = value == SpeechStatus.Started
    }
}
