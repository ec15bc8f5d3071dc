package app.selbefen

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
}
