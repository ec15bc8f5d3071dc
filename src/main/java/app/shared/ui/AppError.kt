package app.shared.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.TextButton
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Alignment
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.enummap.ChoiceItemState
import app.enums.ListenPracticeViewModel
import app.quiz.choice.OnChoiceItemClick
import app.quiz.choice.TrueFalseFrameState
import app.quiz.combo.ComboAlertType
import app.quiz.combo.PracticeEvent
import app.typeanswer.ui.ComboAlertState
import localization.LocalizationKey

/**
 * An error as the app reports it: a numeric [code] and a readable [message]. Each kind of
 * failure (no connection, HTTP errors, billing errors, ...) is its own subclass.
 */
abstract class AppError {
    abstract val code: Int
    abstract val message: String

    companion object {
        /** TrueFalse: the statement, and its choices; the tapped one is the answer. */
        @Composable
        fun TrueFalseFrameView(state: TrueFalseFrameState) {
            state.gameData.mission?.let { Text(it, Modifier.padding(vertical = 4.dp)) }
            state.choiceItems.forEach { choice ->
                val onClick = { state.choiceState.tryEmit(OnChoiceItemClick(choice)); Unit }
                val modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp)
                if (choice.hovered.value == ChoiceItemState.DEFAULT) OutlinedButton(onClick, modifier) { Text(choice.choiceText) }
                else Button(onClick, modifier) { Text(choice.choiceText) }
            }
        }

        /**
         * The listening task: play (stop while it plays) the line to listen to, its audio or speech, at the speed
         * shown beside it; a tap on the speed stops and cycles it 1.0, 0.7, 0.5 (as the listen controls do).
         */
        @Composable
        internal fun ListenPracticeView(viewModel: ListenPracticeViewModel) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Button({
                    if (viewModel.playing.value) viewModel.drararo.stop()
                    else viewModel.drararo.playAudioOrSpeak(viewModel.task.audioFilePath, viewModel.task.textToListen, viewModel.speed.value)
                }, Modifier.padding(vertical = 4.dp)) { Text(if (viewModel.playing.value) "\u25A0" else "\u25B6") }
                TextButton({
                    viewModel.drararo.stop()
                    viewModel.speed.value = when (viewModel.speed.value) { 1.0f -> 0.7f; 0.7f -> 0.5f; else -> 1.0f }
                }) { Text(viewModel.speed.value.toString()) }
            }
        }

        /** The combo alert (a round of right answers) and the practice's win: its message and next. */
        @Composable
        fun ComboAlertView(state: ComboAlertState) {
            val strings = state.localizationService
            Text(strings.getString(when (state.state) {
                ComboAlertType.PRACTICE_COMPLETION -> LocalizationKey.win_alert_text
                ComboAlertType.IN_GAME_COMBO -> LocalizationKey.in_game_combo_alert_body
            }), Modifier.padding(vertical = 12.dp))
            Button({ state.events.tryEmit(PracticeEvent.Done) }, Modifier.fillMaxWidth()) { Text(strings.getString(LocalizationKey.next)) }
        }
    }
}
