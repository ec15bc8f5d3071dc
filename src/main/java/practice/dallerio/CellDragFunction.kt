/*
 * Acts as a cell callback bound to a board, with caseIndex choosing between a check against every
 * other cell and a finishing step. The finishing step swaps the dragged cell with the first list
 * cell whose checkDrop returns true. A swap shifts rest offsets by the bottom-edge difference,
 * exchanges target bounds, writes new layout offsets into each cell's Compose state and reorders
 * the board's mutable list.
 */
package practice.dallerio

import java.util.Collections
import practice.drag.DraggableItemViewModel as DalleRioCellViewModel
import practice.drag.LayoutInfo

class CellDragFunction(
    private val owner: DalleRioBoard,
    private val caseIndex: Int
) : (DalleRioCellViewModel) -> Unit {
    // Case 0 handles a drag in progress, any other case handles the end of a drag.
    fun handleDrag(cell: DalleRioCellViewModel) {
        when (caseIndex) {
                0 -> {
                    for (other in owner.mutableCells) {
                        // The dragged cell is skipped, and the Boolean result is discarded.
                        if (other != cell) other.checkDrop(cell)
                    }
                }

                else -> {
                    val dropped = owner.mutableCells.firstOrNull {
                        it.checkDrop(cell)
                    }
                    if (dropped != null) {
                        val cellBounds = cell.targetBounds
                        val droppedBounds = dropped.targetBounds
                        // With cellBounds.bottom 300 and droppedBounds.bottom 100, dropped shifts by +200 and cell by
                        // -200, so they trade places.
                        dropped.restOffset = dropped.restOffset + (cellBounds.bottom - droppedBounds.bottom)
                        cell.restOffset = cell.restOffset + (droppedBounds.bottom - cellBounds.bottom)
                        dropped.lastOffset = dropped.restOffset
                        cell.lastOffset = cell.restOffset
                        val lastOffset = cell.lastOffset
                        // Bounds are exchanged only after both offsets are shifted, because the
                        // shift is computed from the old bounds.
                        cell.targetBounds = droppedBounds
                        dropped.targetBounds = cellBounds
                        val childOffsetState = cell.offsetState
                        // Writing fresh LayoutInfo values into the state holders lets Compose
                        // observe the moved positions.
                        childOffsetState.value = LayoutInfo(lastOffset)
                        val childOffsetState2 = dropped.offsetState
                        childOffsetState2.value = LayoutInfo(dropped.restOffset)

                        // The list is reordered by index so its order matches the swapped
                        // positions; the -1 check skips cells missing from the list.
                        val i = owner.mutableCells.indexOf(cell)
                        val j = owner.mutableCells.indexOf(dropped)
                        if (i != -1 && j != -1) {
                            Collections.swap(
                                owner.mutableCells,
                                i,
                                j
                            )
                        }
                    } else {
                        // With no drop target, lastOffset falls back to the cell's unchanged rest
                        // offset.
                        cell.lastOffset = cell.restOffset
                    }
                }
            }
    }

    /**
     * Lets an instance be passed wherever a (cell) -> Unit function is expected.
     */
    override fun invoke(cell: DalleRioCellViewModel) {
        handleDrag(cell)
    }
}
