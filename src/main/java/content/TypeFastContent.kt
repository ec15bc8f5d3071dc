package content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.layout.TypingCollector
import app.layout.TypingState
import app.quiz3.ResultKind
import app.quiz3.TypeFastViewModel
import app.renlenor.PronunciationState
import arcade.fastround.EnergyDomainAdapter
import com.prinolix.ed.domain.internal.energy.EnergyChangeAction
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import localization.LocalizationKey

/**
 * The Type Fast round: its task, the seconds left, the word to type and the player's field, and
 * each opponent's typing. After the view model's 3.5 s start (its word checks begin then) the
 * seconds count down and both opponents type their words; the round ends when the time is up or
 * anyone has typed all the words. The player in first place wins: OnTypeFastWin adds the energy
 * (on the socket); any other place loses. Its end goes on to the round's dialogue (onEvent).
 */
@Composable
fun TypeFastContent(viewModel: TypeFastViewModel) {
    val scope = rememberCoroutineScope()
    val left = rememberLazyListState()
    val right = rememberLazyListState()
    LaunchedEffect(viewModel) {
        delay(3500)
        launch { TypingCollector(viewModel.leftCounter, left, 10, 20f).emit(true) }
        launch { TypingCollector(viewModel.rightCounter, right, 10, 20f).emit(true) }
        while (viewModel.timeLeft.value > 0 && !everyWordTyped(viewModel)) {
            delay(1000)
            viewModel.timeLeft.value -= 1
        }
        viewModel.isRoundOver.value = true
        if (viewModel.evaluateResult(ResultKind.PLAYER) == 1) {
            (viewModel.onTypeFastGameWinUseCase as EnergyDomainAdapter).energyDomainService.applyChangeAction(EnergyChangeAction.OnTypeFastWin)
        }
    }
    Column(
        Modifier.fillMaxSize().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(viewModel.getLocalizedTitle(LocalizationKey.type_fast_first_round_task))
        Text(viewModel.timeLeft.value.toString(), style = MaterialTheme.typography.titleLarge)
        if (viewModel.isRoundOver.value) {
            Text(
                if (viewModel.evaluateResult(ResultKind.PLAYER) == 1) viewModel.localizationService.getString(LocalizationKey.win_alert_text)
                else viewModel.localizationService.getString(LocalizationKey.quiz_loose)
            )
            Button(onClick = { viewModel.onEvent?.invoke() }) { Text(viewModel.localizationService.getString(LocalizationKey.contin)) }
        } else {
            Text(viewModel.hint.value, style = MaterialTheme.typography.headlineSmall)
            val player = viewModel.puzzleState
            TextField(player.typedText, { text ->
                // One letter item a typed letter (as SearchInputHandler keeps them): a wrong answer's feedback marks
                // and removes as many items as the answer has letters.
                repeat(player.typedText.length - text.length) { player.letterItems.removeLast() }
                text.drop(player.typedText.length).forEach { player.letterItems.add(PronunciationState(it.toString())) }
                player.typedText = text
            }, Modifier.fillMaxWidth(), singleLine = true)
            Button(onClick = { scope.launch { player.submitAnswer(player.typedText.trim() == player.currentInput) } }) {
                Text(viewModel.localizationService.getString(LocalizationKey.check))
            }
        }
        Text(viewModel.puzzleState.typedHistory.size.toString() + " / " + viewModel.config?.words.orEmpty().size)
        Opponent(viewModel.leftCounter, left, viewModel)
        Opponent(viewModel.rightCounter, right, viewModel)
    }
}

/** Anyone has typed every word: the player's right words, or an opponent with none left. */
private fun everyWordTyped(viewModel: TypeFastViewModel): Boolean {
    val words = viewModel.config?.words.orEmpty()
    return words.isNotEmpty() && (viewModel.correctWords.containsAll(words) ||
        viewModel.leftCounter.words.isEmpty() || viewModel.rightCounter.words.isEmpty())
}

/** An opponent: what it has typed so far (its words end in "*"), and its count of words. */
@Composable
private fun Opponent(state: TypingState, list: LazyListState, viewModel: TypeFastViewModel) {
    Column(Modifier.fillMaxWidth()) {
        LazyRow(state = list) {
            items(state.displayText.value.length) { Text(state.displayText.value[it].toString()) }
        }
        Text(state.typedCount.value.toString() + " / " + viewModel.config?.words.orEmpty().size)
    }
}
