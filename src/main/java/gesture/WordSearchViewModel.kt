/*
 * Holds the state of a 9x9 word-search game as Compose mutable state and reacts to cell taps.
 * Construction fills the grid one of two ways: it places words from wordsList at random until six
 * are on it, or it writes a fixed sample spelling the three language names. It then fills the
 * blanks with random letters, launches several coroutines on a main-thread scope and picks a first
 * highlight color. Taps reach onEvent, which grows selectedCells, rebuilds selectedWord through
 * updateSelectedWord, and marks a word found or clears a wrong selection. Finding the last
 * remaining word sets isPuzzleSolved and emits OnGameEnd on subject.
 */
package gesture

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import app.animation5.PageAnimator
import app.support.channels.ChannelFactory
import app.collections.filterSorted
import flow.SharedFlowHolder
import game.GameEvent
import game.GameFrame
import game.OnGameEnd
import app.screen.ScreenState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import androidx.compose.ui.graphics.Color
import app.theme.ColorPalette
import localization.StringTable

/**
 * Side length of the square grid; fitsAt rejects any word that would run past index 8.
 */
private const val gridSize = 9

class WordSearchViewModel(
    val subject: SharedFlowHolder<GameEvent>,
    private val wordsList: List<String>,
    val topic: String?,
    val localizationService: StringTable,
    private val autoGenerate: Boolean,
    val difficulty: Int,
) : GameFrame() {
    /**
     * Targets for the sample grid built when autoGenerate is false; init writes exactly these
     * strings into the grid.
     */
    private val languages = listOf("japanese", "spanish", "turkish")
    /**
     * Handed to every ScreenState built for grid.
     */
    val eventCh =
        ChannelFactory.createEventFlow<Any>(extraBufferCapacity = 5)
    val animator = PageAnimator()
    /**
     * The SupervisorJob keeps a failure in one coroutine launched in init from cancelling the
     * others.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())
    /**
     * In autoGenerate mode these are the words onEvent checks against; cleared whenever placement
     * restarts.
     */
    private val placedWords = mutableListOf<String>()
    /**
     * Cells tapped in the current attempt, in tap order; emptied when a word is found or the
     * selection is rejected.
     */
    val selectedCells = mutableListOf<ScreenState>()

    val arrow = mutableStateOf(DragDirection.Horizontal)

    val mode = mutableStateOf(FeedbackState.EMPTY)

    val isPuzzleSolved = mutableStateOf(false)

    val isGamePaused = mutableStateOf(false)

    val encouragementColor = mutableStateOf(
        ColorPalette.confettiStops.random(),
    )

    private val criticismColor = mutableStateOf(
        ColorPalette.confettiStops.random(),
    )
    val selectedWord = mutableStateOf("")
    /**
     * Colors already used for encouragementColor; refreshSuggestion filters confettiStops against
     * this list.
     */
    val historySelectedWords = mutableListOf<Color>()
    val selectedCell = mutableStateOf<ScreenState?>(null)
    val start = mutableStateOf(Offset(0.0f, 0.0f))
    val end = mutableStateOf(Offset(0.0f, 0.0f))
    val startI = mutableStateOf(0)
    val startJ = mutableStateOf(0)
    val wordFound = mutableListOf<String>()
    val lineStyle = mutableStateOf(ChapterCompletionStatus.DIAGONALY)
    /**
     * grid[x][y] holds ScreenState(y, x), because the outer index is passed as the second
     * argument.
     */
    val grid = Array(gridSize) { j ->
        Array(gridSize) { i ->
            ScreenState(i, j, eventCh)
        }
    }

    init {
        if (autoGenerate) {
            var failedAttempts = 0
            // Runs until six words are placed; an empty wordsList skips placement entirely.
            while (placedWords.size < 6 && wordsList.isNotEmpty()) {
                var placed = false
                while (!placed) {
                    // failedAttempts is not reset after a successful placement, so the 10000 limit
                    // counts every try since the last restart, not just the tries for one word.
                    failedAttempts++
                    // too many failed placements: start over with an empty grid
                    if (failedAttempts > 10000) {
                        grid.forEach { row -> row.forEach { it.separator = " " } }
                        placedWords.clear()
                        failedAttempts = 0
                    }
                    // Eligible words are single tokens of 3 to 8 letters not yet placed; the list
                    // is recomputed on every try.
                    val words = wordsList.filter {
                        it.contains(" ").not() && placedWords.contains(it).not() && it.isNotEmpty() && it.length < gridSize &&  it.length > 2
                    }
                    val word = words.shuffled().random()
                    val direction = listOf("horizontal", "vertical", "diagonal")
                        .random()
                    // A start is kept only if both col and row plus the word length stay within 9;
                    // a 5-letter word accepts col 4 (4+5=9) but rejects col 5.
                    val col = (0..<gridSize).random()
                    val row = (0..<gridSize).random()
                    // fitsAt allows a cell that already holds the same letter, so placed words can
                    // share cells.
                    if (fitsAt(word, direction, col, row)) {
                        for (i in word.indices) {
                            val char = word[i]
                            when (direction) {
                                "horizontal" -> grid[col + i][row].separator = char.toString()

                                "vertical" -> grid[col][row + i].separator = char.toString()

                                "diagonal" -> grid[col + i][row + i].separator = char.toString()
                            }
                        }
                        placedWords.add(word)
                        placed = true
                    }
                }
            }
            // fill the remaining cells with random letters
            for (i in 0..<gridSize) {
                for (j in 0..<gridSize) {
                    val cell = grid[i][j]
                    if (cell.separator == " ") {
                        cell.separator = ('a'..'z').random().toString()
                        cell.colorState.value = ColorPalette.highlight
                    }
                    // Inside this branch autoGenerate is true, so every cell, placed or filler,
                    // gets ColorPalette.highlight.
                    if (autoGenerate) {
                        cell.colorState.value = ColorPalette.highlight
                    }
                }
            }
        } else {
            // fixed sample grid built from the language names
            var j = 0
            // japanese runs down the diagonal from grid[0][0] to grid[7][7].
            for (i in "japanese") {
                grid[j][j].separator = i.toString()
                j++
            }
            j = 0
            for (i in "turkish") {
                // j is incremented before use, so turkish fills grid[6][1] to grid[6][7].
                j++
                grid[6][j].separator = i.toString()
            }
            j = 0
            for (i in "spanish") {
                // spanish fills grid[1][6] to grid[7][6]; all three words put 's' at grid[6][6],
                // so the writes agree there.
                j++
                grid[j][6].separator = i.toString()
            }
            for (i in 0..<gridSize) {
                for (j in 0..<gridSize) {
                    val cell = grid[i][j]
                    if (cell.separator == " ") {
                        cell.separator = ('a'..'z').random().toString()
                    }
                }
            }
            // highlight the word on the diagonal
            when (lineStyle.value.ordinal) {
                // lineStyle still holds DIAGONALY here; ordinals 0 to 3 all light the first 8
                // diagonal cells, the length of japanese.
                0, 1, 2, 3 -> {
                    for (i in 0..<8) {
                        grid[i][i].colorState.value = ColorPalette.highlight
                    }
                }
            }
            setAllCellStyles(this, ChapterCompletionStatus.DIAGONALY)
        }

        // With Dispatchers.Main.immediate, a coroutine launched from the main thread runs at once
        // until its first suspension, which can be before the calls below.
        scope.launch { runProgress(this@WordSearchViewModel, 200) }

        scope.launch { runSlowStep(200, this@WordSearchViewModel) }

        scope.launch { runMediumStep(200, this@WordSearchViewModel) }

        scope.launch { runFastStep(200, this@WordSearchViewModel) }
        updateSelectedWord()
        scope.launch { runCollectEvents(this@WordSearchViewModel) }
        // Replaces the random color set at construction and records it in historySelectedWords.
        refreshSuggestion()

    }

    // whether the word stays inside the grid and only meets empty cells or the same letters
    private fun fitsAt(word: String, direction: String, col: Int, row: Int): Boolean {
        // Both bounds are checked whatever the direction, so a horizontal word also needs row +
        // length <= 9.
        if (word.length + col > gridSize || word.length + row > gridSize) {
            return false
        }
        for (i in word.indices) {
            val cell = when (direction) {
                "horizontal" -> grid[col + i][row]
                "vertical" -> grid[col][row + i]
                "diagonal" -> grid[col + i][row + i]
                else -> continue
            }
            // A cell conflicts only when it is non-blank and holds a different letter.
            if (cell.separator != " " && cell.separator != word[i].toString()) {
                return false
            }
        }
        return true
    }

    /**
     * Called once in init and again after each found word, so each new color is drawn from stops
     * not yet in the history.
     */
    fun refreshSuggestion() {
        encouragementColor.value = ColorPalette.confettiStops.filterSorted { it !in historySelectedWords }
        historySelectedWords.add(encouragementColor.value)
    }


    fun updateSelectedWord() {
        // Every selected cell is made visible, and the letters are joined in tap order after
        // distinct drops repeated entries.
        for (i in selectedCells) {
            i.visibleState.value = true
        }
        selectedWord.value = selectedCells.distinct().map { it.separator }
            .joinToString(separator = "")
    }

    /**
     * A tapped cell joins the selection. A selection that spells a word still to find marks it
     * found; one that begins none of them is cleared as wrong. Finding the last word ends the game.
     */
    suspend fun onEvent(event: Any) {
        // Only OnItemClick is handled; any other event returns without a change.
        if (event !is OnItemClick) return
        selectedCell.value = event.item
        selectedCells.add(event.item)
        updateSelectedWord()
        val word = selectedWord.value
        // The sample grid (no autoGenerate) hides the language names instead of placed words.
        val remaining = (if (autoGenerate) placedWords else languages).filter { it !in wordFound }
        // Found cells take the current encouragementColor before refreshSuggestion moves on to the
        // next one.
        if (word in remaining) {
            wordFound.add(word)
            selectedCells.forEach { it.colorState.value = encouragementColor.value }
            selectedCells.clear()
            refreshSuggestion()
            runResultState(true, this)
            // remaining was computed before wordFound.add, so a size of 1 means this selection
            // found the last word.
            if (remaining.size == 1) {
                isPuzzleSolved.value = true
                subject.emit(OnGameEnd(this, true))
            }
        } else if (remaining.none { it.startsWith(word) }) {
            selectedCells.forEach { it.visibleState.value = false }
            selectedCells.clear()
            updateSelectedWord()
            runResultState(false, this)
        }
    }

    companion object {
        /**
         * Writes the same status to all 81 cells.
         */
        fun setAllCellStyles(v: WordSearchViewModel, status: ChapterCompletionStatus) {
            for (row in v.grid) {
                for (cell in row) {
                    cell.status.value = status
                }
            }
        }
    }

}
