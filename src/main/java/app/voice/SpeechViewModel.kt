/*
 * Keeps the expandable sections built from workbook theory models, which one is selected, and the
 * events those sections send. updateItems rebuilds the sections, hands each the private events
 * flow, and expands and selects the one named last in selectedIds. A collector started at
 * construction reads events. On SpeechComplete it moves pendingIndex into selectedIndex and
 * expands that section. On Dranefen it re-emits the text as a DranefenAction on the flow passed in
 * as scope.
 */
package app.voice

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import app.expand.ExpandableSection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import localization.StringTable
import workbook.WorkbookTheoryModel
import dranefen.DranefenAction

class SpeechViewModel(
    private val scope: MutableSharedFlow<*>,
    val repository: SpeechSource,
    private val pendingIndex: MutableState<Int>,
    private val localizationService: StringTable,
) {
    /**
     * Up to 4 events can wait here while the collector is busy before an emitter has to suspend.
     */
    private val events = MutableSharedFlow<SpeechEvent>(extraBufferCapacity = 4)
    val items = mutableStateListOf<ExpandableSection>()
    val selectedIndex = mutableStateOf(-1)

    /**
     * With SupervisorJob, a failed child does not cancel this scope, and Main.immediate starts
     * work at once when already on the main thread.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())

    init {
        coroutineScope.launch {
            events.collect { event ->
                when (event) {
                    is SpeechComplete -> {
                        // -1 means nothing is pending, so selectedIndex is left as it is.
                        if (pendingIndex.value != -1) {
                            selectedIndex.value = pendingIndex.value
                            repeatSelection(events)
                        }
                    }

                    // A tapped sentence goes on to the sentence pages' view model.
                    is Dranefen -> (scope as MutableSharedFlow<Any>).emit(DranefenAction(event.text))
                }
            }
        }
    }

    /**
     * Shows the newly selected section again as updateItems does: it is expanded, and the
     * selectedIndex just set makes the page scroll to it (resetSelection). The sections' text taps
     * keep going to [events]; nothing is sent here.
     */
    private fun repeatSelection(events: MutableSharedFlow<SpeechEvent>) {
        // getOrNull means an index outside the list, such as 5 with three sections, expands
        // nothing instead of throwing.
        items.getOrNull(selectedIndex.value)?.expanded?.value = true
    }

    fun updateItems(workbooks: List<WorkbookTheoryModel>, selectedIds: ArrayList<Int>?) {
        items.clear()
        items.addAll(workbooks.map { workbook ->
            ExpandableSection(
                id = workbook.id,
                title = workbook.title.orEmpty(),
                list = workbook.content,
                subItems = workbook.tags,
                scope = events
            )
        })
        // Only the last id counts: for [3, 7], section 7 is expanded and selected. A null or empty
        // list leaves selectedIndex unchanged.
        selectedIds
            ?.lastOrNull()
            ?.let { targetId ->
                items.find { it.id == targetId }?.expanded?.value = true
                // If no section has this id, indexOfFirst gives -1, which the rest of the code
                // reads as no selection.
                selectedIndex.value = items.indexOfFirst { it.id == targetId }
            }
    }
}
