package app.selbefen

import androidx.compose.ui.geometry.Offset
import app.letter.LetterState
import app.textinput.ExpectedTextState

/**
 * Holds one ExpectedTextState per character of each expected line, in the same order.
 */
class LetterBoard(
    expectedResult: List<String>,
    private val defaultValue: List<String?>
) {
    val letters = ArrayList<List<ExpectedTextState>>(expectedResult.size)

    init {
        expectedResult.forEachIndexed { lineIndex, line ->
            val lineList = ArrayList<ExpectedTextState>(line.length)
            var pos = 0

            for (ch in line) {
                val isLocked = defaultValue.getOrNull(lineIndex)?.getOrNull(pos) == '@'
                // A non-'@' character at the same position makes a cell editable, while '@', a
                // null line or a shorter line does not. For example, "cat" with "@a" gives false,
                // true, false.
                val isEditing = !isLocked && defaultValue.getOrNull(lineIndex)?.getOrNull(pos) != null

                lineList.add(ExpectedTextState(ch.toString(), isEditing))
                pos++
            }

            letters.add(lineList)
        }
    }

    /** Stores where the answer cell lies in the window. */
    fun onPositionInWindowUpdated(widget: ExpectedTextState, value: Offset) {
        widget.x = value.x
        widget.y = value.y
    }

    /**
     * A clicked option letter leaves the cell that holds it, or else goes into the first empty
     * cell the player fills (cells showing a given letter are not filled); with none left it
     * stays where it is.
     */
    fun onOptionItemClick(item: LetterState) {
        val cells = letters.flatten()
        val holder = cells.firstOrNull { it.gesture === item }
        if (holder != null) {
            holder.gesture = null
            return
        }
        cells.firstOrNull { !it.hasFeedback && it.gesture == null }?.gesture = item
    }
}
