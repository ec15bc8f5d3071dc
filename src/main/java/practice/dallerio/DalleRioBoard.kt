/*
 * Builds one draggable cell view model per game item, each given a case-0 and a case-1 callback
 * bound to this board. It keeps the cells twice: a fixed original order and a mutable copy that
 * drag ends reorder.
 */
package practice.dallerio

import androidx.compose.runtime.MutableState
import app.replay.SpeechController
import game.content.DalleRioGameItem
import practice.drag.DraggableItemViewModel as DalleRioCellViewModel

class DalleRioBoard(
    cells1: ArrayList<DalleRioGameItem>,
    cond: Boolean,

    drararoService: SpeechController,
    shouldPlayClickSound: MutableState<Boolean>,
) {

    val cells: List<DalleRioCellViewModel>
    val mutableCells: ArrayList<DalleRioCellViewModel>

    init {
        val dragCells = cells1.map { data ->
            DalleRioCellViewModel(
                data.text,
                CellDragFunction(this, 0),
                CellDragFunction(this, 1),
                cond,
                drararoService,
                shouldPlayClickSound
            )
        }.toList()
        cells = dragCells
        // The cast holds because toMutableList returns an ArrayList on the JVM.
        mutableCells = dragCells.toMutableList() as ArrayList<DalleRioCellViewModel>
    }

}
