/*
 * Compose views for two practice tasks. DalleRioFrameView lays out the left and right decks' cells
 * in two columns and lets each right cell be dragged up or down, telling the cell of its layout
 * position, each drag move and the drop. LongTextView joins each sentence's non-null word values
 * with spaces and shows one text line per sentence, skipping elements that are not
 * TextPracticeElement. The private Cell draws every deck entry the same bordered way.
 */
package app.lambda

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.border
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.dallerio.DalleRioFrameModel
import answers.TextPracticeElement
import app.longtext.LongTextExpandState
import com.prinolix.ed.domain.model.scene.practice.LongTextPracticeTask
import app.ui5.UiCallbackFunction
import practice.drag.DraggableItemViewModel
import kotlin.math.roundToInt

/** Composables of the practice part that the practice dispatch lambda names. */
object SceneContentRepositoryInterface {
    /**
     * DalleRio: the left words, each beside the right word it is paired with; a right word is dragged onto
     * another to swap them. The boards' order is no snapshot state: a drop redraws them.
     */
    @Composable
    fun DalleRioFrameView(model: DalleRioFrameModel) {
        var drops by remember(model) { mutableIntStateOf(0) }
        // Reading the counter here subscribes this scope to it, so each drop's increment
        // recomposes the columns and the decks' new order is read again; without this read a swap
        // would not show until something else recomposed.
        drops
        // Both columns take weight 1f, so each gets half the row's width.
        Row(Modifier.fillMaxWidth()) {
            Column(Modifier.weight(1f)) { model.leftDeck.mutableCells.forEach { cell -> Cell(cell.text) } }
            Column(Modifier.weight(1f)) {
                model.rightDeck.mutableCells.forEach { cell ->
                    var dragged by remember(cell) { mutableFloatStateOf(0f) }
                    // The offset holds only the vertical drag in pixels, rounded when drawn: moves
                    // of 12.4 and 7.9 add up to 20.3, so the cell is drawn 20 px lower.
                    Cell(cell.text, Modifier
                        .offset { IntOffset(0, dragged.roundToInt()) }
                        .onGloballyPositioned { UiCallbackFunction(cell, 13).onLayoutCoordinates(it) }
                        .pointerInput(cell) {
                            // On release the cell reports the drop on itself, the offset returns
                            // to 0 so the cell snaps back to its slot, and the counter rises to
                            // trigger a redraw.
                            detectDragGestures(onDragEnd = { cell.onDrop(cell); dragged = 0f; drops++ }) { _, amount ->
                                dragged += amount.y
                                // This runs for every move event of the drag, not only the first.
                                cell.onDragStart(cell)
                            }
                        })
                }
            }
        }
    }

    /** The long text task: its sentences, word by word as the text gives them. */
    @Composable
    fun LongTextView(state: LongTextExpandState) {
        (state.taskData as LongTextPracticeTask).longTextData.filterIsInstance<TextPracticeElement>().forEach { element ->
            element.sentence.items.orEmpty().forEach { sentence ->
                Text(sentence.words.mapNotNull { it.value }.joinToString(" "), Modifier.padding(vertical = 2.dp))
            }
        }
    }

    @Composable
    private fun Cell(text: String, modifier: Modifier = Modifier) {
        // Padding, then border, then padding: 2 dp of space outside the 1 dp outline and 8 dp
        // between the outline and the text.
        Text(text, modifier.fillMaxWidth().padding(2.dp).border(1.dp, MaterialTheme.colorScheme.outline).padding(8.dp))
    }
}
