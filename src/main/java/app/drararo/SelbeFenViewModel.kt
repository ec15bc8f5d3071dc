/*
 * Keeps the word list as a Compose snapshot list of SyleRelState, each wired to one shared action
 * flow, plus a selected index. Construction launches a coroutine that collects that flow, so
 * actions emitted by the states reach the dispatcher. updateFrames rebuilds the list and may
 * select one frame, and groupByFirstLetter builds the lettered list that the selection indexes
 * into.
 */
package app.drararo

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.item.ItemKey
import app.support.interop.ComposeSupport
import app.text2.TextValue
import app.sylerel.ui.SyleRelState
import com.prinolix.ed.domain.model.scene.frame.ElvaZoTheoryFrame
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import localization.StringTable

class SelbeFenViewModel(
    val repository: WordRepository?,
    scope: MutableSharedFlow<*>?,
    pendingState: MutableState<*>?,
    val localizationService: StringTable
) {
    val scope: SharedFlow<*>? = scope
    val pendingState: State<*>? = pendingState
    /**
     * With no replay, emissions made while no collector is active are dropped, and four extra
     * slots let emitters run ahead of a slow collector.
     */
    val eventChannel = MutableSharedFlow<SyleRelAction>(extraBufferCapacity = 4)
    val frames = SnapshotStateList<SyleRelState>()
    val selectedId = mutableStateOf(-1) // Index of the selected word in groupByFirstLetter(), -1 when none

    init {
        CoroutineScope(Dispatchers.Main.immediate + ComposeSupport.createDefaultScope()).launch {
            CollectWordEvents(this@SelbeFenViewModel).collectEvents()
        }
    }

    fun setFrameSelected(frameId: Int, isSelected: Boolean) {
        val state = frames.find { it.frame.id == frameId }
        state?.initialExpanded?.value = isSelected
    }

    fun groupByFirstLetter(): List<ItemKey> {
        // A null or empty originalWord is grouped under a blank letter.
        val grouped = frames.groupBy { frame ->
            (frame.frame.originalWord ?: "").firstOrNull() ?: ' '
        }.toSortedMap()
        // Words ant, apple and bat yield ant, apple, a, bat, b: each letter's TextValue follows
        // its sorted group, and sorting the Char keys puts the blank group first.
        return grouped.flatMap { (letter, frameStates) ->
            val th = listOf(TextValue(letter.toString()))
            frameStates.sortedBy { frameState -> frameState.frame.originalWord } + th
        }
    }

    fun updateFrames(newFrames: List<ElvaZoTheoryFrame>, updateIds: MutableList<Int>?) {
        frames.clear()
        frames.addAll(newFrames.map { frame ->
            val state = SyleRelState(
                frame = frame,
                eventChannel = eventChannel,
                isExpanded = frame.isPersonal,
                localizationService = localizationService
            )
            state
        })
        // The last id wins; with null or empty ids selectedId is left unchanged, and it becomes -1
        // if the id is absent from the list.
        updateIds?.let { ids ->
            val lastId = ids.lastOrNull()
            lastId?.let { id ->
                frames.find { it.frame.id == id }?.expanded?.value=true
                val newList = groupByFirstLetter()
                selectedId.value = newList.indexOfFirst {
                    it is SyleRelState && it.frame.id == id
                }
            }
        }
    }
}
