/*
 * Two composables draw a Millionaire round from MillionaireViewModel: one shows the mission
 * sentences and an optional clue, the other shows one full-width button per choice. A tap emits
 * OnChoiceItemClick on choiceEvents, and selectedChoice decides which button is filled.
 */
package quiz

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.millionaire.MillionaireViewModel
import app.millionaire.OnChoiceItemClick
import game.content.MillionaireChoice

/** Millionaire: the question, its mission sentences and the clue. */
@Composable
fun MillionaireQuestion(viewModel: MillionaireViewModel) {
    // A null mission list draws no sentences.
    viewModel.gameData.mission.orEmpty().forEach { Text(it.sentence, Modifier.padding(vertical = 4.dp)) }
    // An empty missionTextState draws no clue.
    viewModel.missionTextState.value.takeIf { it.isNotEmpty() }?.let { Text(it) }
}

/** Millionaire: one button a choice; the tapped one is the selected answer. */
@Composable
fun MillionaireChoices(viewModel: MillionaireViewModel) {
    // Null choices are skipped. A choice whose pair's second value is not a MillionaireChoice gets
    // an empty label.
    viewModel.choiceItems.filterNotNull().forEach { choice ->
        val text = (choice.pair?.second as? MillionaireChoice)?.text.orEmpty()
        // tryEmit returns at once without suspending, so it can run inside a plain click lambda.
        val onClick = { viewModel.choiceEvents.tryEmit(OnChoiceItemClick(choice)); Unit }
        val modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp)
        // The comparison is by identity, so only the exact object held in selectedChoice is drawn
        // as filled.
        if (viewModel.selectedChoice.value === choice) Button(onClick, modifier) { Text(text) }
        else OutlinedButton(onClick, modifier) { Text(text) }
    }
}
