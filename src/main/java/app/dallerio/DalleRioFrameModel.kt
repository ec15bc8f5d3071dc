/*
 * Runs a pair-matching game: the frame's pairs are split into a left board of first items and a
 * right board of second items. createFrame reads both boards row by row as the user's pairing and
 * grades each row against the original pairs by text. It can also move right cells to show which
 * rows matched.
 */
package app.dallerio

import androidx.compose.runtime.MutableState
import answers.AnswerSource
import answers.GameCorrect
import answers.GameWrong
import answers.DalleRioUserAnswer
import app.components.toDisplayModel
import app.quiz.ui.AppUtils
import app.replay.SpeechController
import app.visibility.PracticeSceneBase
import com.prinolix.ed.domain.model.scene.frame.DalleRioFrameData
import com.prinolix.ed.domain.model.scene.frame.DalleRioGameType
import game.content.DalleRioGameItem
import app.events.EventChannel
import practice.drag.LayoutInfo
import practice.drag.OverTarget
import practice.dallerio.DalleRioBoard

class DalleRioFrameModel(
    val gameData: DalleRioFrameData,
    eventChannel: EventChannel,
    drararoService: SpeechController,
    shouldPlayClickSound: MutableState<Boolean>,
) : PracticeSceneBase(eventChannel) {
    val leftDeck: DalleRioBoard
    val rightDeck: DalleRioBoard

    init {
        val leftItems = gameData.gameData.map { it.first }
        // Only the left board can get a true condition flag, and only for SOUND_TO_TEXT games; the
        // right board always gets false.
        leftDeck = DalleRioBoard(
            cells1 = ArrayList(leftItems),
            cond = gameData.type == DalleRioGameType.SOUND_TO_TEXT,
            drararoService = drararoService,
            shouldPlayClickSound = shouldPlayClickSound
        )

        val rightItems = gameData.gameData.map { it.second }
        rightDeck = DalleRioBoard(
            cells1 = ArrayList(rightItems),
            cond = false,
            drararoService = drararoService,
            shouldPlayClickSound = shouldPlayClickSound
        )

        AppUtils.collectInScope(eventChannel, scope) {
        }
    }

    override fun createFrame(showFeedback: Boolean): AnswerSource {
        val rightCells = rightDeck.mutableCells
        val leftCells = leftDeck.mutableCells

        // Indices come from the right board while the left is read at the same index, so the left
        // must hold at least as many cells; both start with one cell per pair.
        val userData = rightCells.indices.map { index ->
            leftCells[index].text to rightCells[index].text
        }

        val userAnswer = DalleRioUserAnswer(userData)
        val correctBooleans = leftCells.mapIndexed { index, mutableButton ->
            val correctGameCell: Pair<DalleRioGameItem, DalleRioGameItem>? = gameData.gameData.find {
                // A row counts as correct if any original pair has exactly these two texts; for
                // example, pairs (a,1),(b,2) with rows a-2 and b-1 give two false rows.
                it.second.text == rightCells[index].text && it.first.text == mutableButton.text
            }
            if (showFeedback) {
                // Matched right cells move to OverTarget; unmatched ones go back to their rest
                // offset.
                rightCells[index].offsetState.value = if (correctGameCell != null)
                    OverTarget else LayoutInfo(rightCells[index].restOffset)
            }
            correctGameCell != null
        }

        // A single unmatched row makes the whole answer GameWrong.
        return if (correctBooleans.all { it }) {
            GameCorrect(gameId = gameData.id, userAnswer = userAnswer)
        } else
            GameWrong(
                gameId = gameData.id, userAnswer = userAnswer,
                mistakeAlertValue = gameData.toDisplayModel(20f), mistakeAlertWithHintsValue = null
            )
    }
}
