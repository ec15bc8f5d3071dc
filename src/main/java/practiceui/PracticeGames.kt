package practiceui

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.elnetec.ElneTecViewModel
import events.ButtonClickEvent
import game2.GameViewModel
import game2.OnOptionItemClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** A tappable word, letter or option; [enabled] false once it has been placed. */
@Composable
fun GameChip(text: String, enabled: Boolean = true, onClick: () -> Unit) {
    OutlinedButton(onClick, Modifier.padding(2.dp), enabled = enabled, contentPadding = PaddingValues(horizontal = 10.dp, vertical = 2.dp)) {
        Text(text)
    }
}

/** A row of words that wraps. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun GameFlow(content: @Composable () -> Unit) {
    FlowRow(Modifier.padding(vertical = 4.dp), verticalArrangement = androidx.compose.foundation.layout.Arrangement.Center) { content() }
}

/**
 * Erudite: the answer's cells, filled with the offered letters tapped below them; a filled cell gives its
 * letter back when tapped. The board's cells are no snapshot state: a tap redraws the board once the game has taken it.
 */
@Composable
fun EruditeGame(game: GameViewModel) {
    var taps by remember(game) { mutableIntStateOf(0) }
    taps
    val redraw = redrawAfter { taps++ }
    val board = game.answerState.value ?: return
    val cells = board.letters.flatten()
    board.letters.forEach { row ->
        GameFlow {
            row.forEach { cell ->
                val letter = cell.gesture
                if (letter != null) GameChip(letter.letter) { letter.subject.tryEmit(OnOptionItemClick(letter)); redraw() }
                else if (cell.hasFeedback) GameChip(cell.expectedText, false) {}
                else GameChip("_", false) {}
            }
        }
    }
    game.choicesState.value?.groups?.forEach { row ->
        GameFlow {
            row.forEach { option ->
                GameChip(option.letter, cells.none { it.gesture === option }) { option.subject.tryEmit(OnOptionItemClick(option)); redraw() }
            }
        }
    }
}

/**
 * ElneTec: each statement with the flag put beside it, the flags (a tick, a cross) to put below; a placed
 * flag goes back when tapped. The slots are no snapshot state: a tap redraws the board once the game has taken it.
 */
@Composable
fun ElneTecGame(game: ElneTecViewModel) {
    var taps by remember(game) { mutableIntStateOf(0) }
    taps
    val redraw = redrawAfter { taps++ }
    val board = game.items.value ?: return
    board.items.zip(board.zoomItems).forEach { (item, slot) ->
        Row(verticalAlignment = Alignment.CenterVertically) {
            val placed = slot.currentItem
            if (placed != null) GameChip(flag(placed.enabled)) { placed.subject.tryEmit(ButtonClickEvent(placed)); redraw() }
            else GameChip("_", false) {}
            Text(item.second.value, Modifier.padding(start = 6.dp))
        }
    }
    GameFlow {
        game.flags.value?.items?.forEach { button ->
            GameChip(flag(button.enabled), board.zoomItems.none { it.currentItem === button }) {
                button.subject.tryEmit(ButtonClickEvent(button)); redraw()
            }
        }
    }
}

/**
 * Runs [bump] once the game has taken the event just sent: its collector runs on the main thread's queue and was
 * resumed first, so [bump], queued there after it, sees the board with the tap.
 */
@Composable
private fun redrawAfter(bump: () -> Unit): () -> Unit {
    val scope = rememberCoroutineScope()
    return { scope.launch(Dispatchers.Main) { bump() } }
}

/** A ticked item shows "✓", an unticked one "✗" (as the mistake alert shows them). */
fun flag(ticked: Boolean) = if (ticked) "✓" else "✗"
