package app.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import device.DeviceSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.typeanswer.TypeAnswerViewModel
import game.sentence.MakeASentenceScene
import game.sentence.OnGameItemClick as SentenceItemClick
import practiceui.GameChip
import practiceui.GameFlow
import scene.insertnumbers.InsertNumbersViewModel
import scene.insertnumbers.OnGameItemClick as NumberItemClick

/**
 * Screen-dependent sizes as the screens name them; the scaling rules are in package dimens.
 */
object UiScreens {

    /** A design size in dp, scaled to this screen. */
    @Composable
    @ReadOnlyComposable
    fun scaledDp(value: Float): Dp = dimens.scaledDp(value)

    /** A design text size, given in dp, scaled to this screen as sp. */
    @Composable
    @ReadOnlyComposable
    fun dpToSp(value: Float): TextUnit = dimens.scaledSp(value)

    /** A design line height, given in dp, scaled to this screen as sp. */
    @Composable
    @ReadOnlyComposable
    fun dpToLineHeight(value: Float): TextUnit = dimens.scaledSp(value)

    /** The screen's size class. */
    @Composable
    @ReadOnlyComposable
    fun getDeviceSize(): DeviceSize = dimens.getDeviceSize()

    /** A fixed text size in sp. */
    fun fontSize(value: Int): TextUnit = value.sp

    /** TypeAnswer: the task, and one text field an answer, its clue (or "Type your answer here") shown in it. */
    @Composable
    fun AdditionalTaskPanel(viewModel: TypeAnswerViewModel) {
        viewModel.gameData.additionalTask?.let { Text(it, Modifier.padding(vertical = 4.dp)) }
        viewModel.answersState.value?.items?.forEach { item ->
            TextField(item.answerText.value, { item.answerText.value = it; item.subject.tryEmit(item) }, Modifier.fillMaxWidth().padding(vertical = 4.dp),
                placeholder = { Text(item.placeholder) }, singleLine = true)
        }
    }

    /** MakeASentence: the sentence's slots, filled with the offered words tapped below them; a placed word goes back when tapped. */
    @Composable
    fun ScreenSection(viewModel: MakeASentenceScene) {
        GameFlow {
            viewModel.answerSlots.choiceItems.forEach { slot ->
                val word = slot.sheet.value
                if (word != null) GameChip(word.key.orEmpty()) { viewModel.answerFlow.tryEmit(SentenceItemClick(word)) }
                else GameChip("_", false) {}
            }
        }
        GameFlow {
            viewModel.sentenceState.items.forEach { word ->
                GameChip(word.key.orEmpty(), viewModel.answerSlots.choiceItems.none { it.sheet.value === word }) {
                    viewModel.answerFlow.tryEmit(SentenceItemClick(word))
                }
            }
        }
    }

    /**
     * InsertNumbers: each statement with the number put beside it, the numbers to put below; a placed number
     * goes back when tapped. Which number a statement holds is no snapshot state: a tap redraws the board.
     */
    @Composable
    fun TitleHeader(viewModel: InsertNumbersViewModel) {
        var taps by remember(viewModel) { mutableIntStateOf(0) }
        taps
        val statements = viewModel.uiState.value?.choices.orEmpty()
        statements.forEach { statement ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                val number = statement.clickableState
                if (number != null) GameChip("${number.index}") { viewModel.events.tryEmit(NumberItemClick(number)); taps++ }
                else GameChip("_", false) {}
                Text(statement.stringValue, Modifier.padding(start = 6.dp))
            }
        }
        GameFlow {
            viewModel.pickerState.value?.items?.forEach { number ->
                GameChip("${number.index}", statements.none { it.clickableState === number }) {
                    viewModel.events.tryEmit(NumberItemClick(number)); taps++
                }
            }
        }
    }
}
