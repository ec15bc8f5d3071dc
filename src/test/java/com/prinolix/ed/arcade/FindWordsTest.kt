package com.prinolix.ed.arcade

// Find Words and the arcade's result report, opened by the map's Arcade control: the tutorial board (the three sample language
// names), the result dialogue, a board of the data set's words; a won board is reported to
// api/energy/report-arcade-result: the server takes an attempt (the socket's arcade count goes 3 -> 2) and answers the
// reward, shown on the reward screen; its back button opens the game again, now on the intro dialogue.
import app.arcade.sync.ArcadeRepository
import com.prinolix.ed.AppStart
import com.prinolix.ed.MainActivity
import com.prinolix.ed.AppStart.nodes
import com.prinolix.ed.AppStart.tap
import com.prinolix.ed.AppStart.texts
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class FindWordsTest {
    companion object {
        private lateinit var server: ReplacementServer
        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server()
        }
        @JvmStatic @AfterClass fun stop() = server.close()
    }

    /** The board's 81 letters, row by row as the grid draws them. */
    private fun board(activity: MainActivity) = nodes(activity).filter { texts(it).joinToString().matches(Regex("[a-z]")) }

    private fun tapCells(activity: MainActivity, cells: List<Pair<Int, Int>>) {
        val board = board(activity)
        assertEquals(81, board.size)
        cells.forEach { (row, col) -> tap(board[row * 9 + col], 0) }
    }

    /** Where [word] stands on the board: along a row, down a column or down the diagonal. */
    private fun find(letters: List<String>, word: String): List<Pair<Int, Int>>? {
        for (row in 0 until 9) for (col in 0 until 9) for ((dr, dc) in listOf(0 to 1, 1 to 0, 1 to 1)) {
            val cells = word.indices.map { row + it * dr to col + it * dc }
            if (cells.withIndex().all { (i, rc) -> rc.first < 9 && rc.second < 9 && letters[rc.first * 9 + rc.second] == word[i].toString() }) return cells
        }
        return null
    }

    @Test
    fun aWonBoardIsReportedAndItsRewardShown() {
        lateinit var arcade: ArcadeRepository
        val activity = ArcadeScreen.openFromMap { arcade = it.lazyNode.get() as ArcadeRepository; arcade.pendingRequests.value == 3 }

        // The tutorial board: "japanese" down the diagonal, "turkish" along row 6, "spanish" down column 6.
        AppStart.waitFor(activity) { "Pick all the words" in it }
        AppStart.screenshot(activity, "find-words.png")
        tapCells(activity, (0..7).map { it to it } + (1..7).map { 6 to it } + (1..7).map { it to 6 })
        AppStart.waitFor(activity) { "Great result!" in it }
        tap(activity, "Great result!", 0)

        // A board of the data set's six words of 3 to 8 letters.
        AppStart.waitFor(activity) { board(activity).size == 81 }
        val letters = board(activity).map { texts(it).joinToString() }
        listOf("hello", "goodbye", "welcome", "thanks", "please", "morning").forEach { word ->
            tapCells(activity, find(letters, word) ?: error("$word is not on the board $letters"))
        }
        AppStart.waitFor(activity) { "You found every word!" in it }
        tap(activity, "You found every word!", 0)

        // The server took an attempt and answered the reward (the data set's energy_reward, 2).
        AppStart.waitFor(activity) { "You have earned a reward" in it && "2" in it }
        AppStart.waitFor(activity) { arcade.pendingRequests.value == 2 }

        // Back opens the game again (the home graph drops a navigation within 1.1 s of the last one): with the
        // tutorial done, the stored game starts on its intro dialogue.
        AppStart.waitOutHomeGuard()
        tap(activity, "Back", 0)
        AppStart.waitFor(activity) { "Ready for a game?" in it }
    }
}
