package landingui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.probe.FrameStateHolder
import app.quiz.frames.JaltaLorScenePractice
import app.quiz.frames.PracticeViewModel
import app.theory.TheoryPresenter
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel
import dialogue.DialogueViewModel
import localization.LocalizationKey
import practiceui.PracticePartScreen

/**
 * The scene player: draws the part that the view model puts in [SceneDisplayViewModel.currentContentState]
 * (a dialogue, the theory, the practice, or a result/status frame) and a progress indicator until the first
 * part is on. Back (the bar's control or the system's) is the view model's back action: it leaves a completed
 * part or asks whether to quit the scene.
 */
@Composable
fun SceneDisplayScreen(modifier: Modifier, viewModel: SceneDisplayViewModel) {
    BackHandler { viewModel.processCurrentSceneState() }
    Column(modifier.fillMaxSize()) {
        Box(Modifier.fillMaxWidth()) {
            TextButton(onClick = { viewModel.processCurrentSceneState() }, modifier = Modifier.align(Alignment.CenterStart)) {
                Text(viewModel.localizationService.getString(LocalizationKey.back))
            }
        }
        Box(Modifier.fillMaxWidth().weight(1f)) {
            when (val content = viewModel.currentContentState.value) {
                is DialogueViewModel -> DialoguePart(content)
                is TheoryPresenter -> TheoryPart(content)
                is PracticeViewModel -> Column(Modifier.fillMaxSize()) {
                    // The final quiz's countdown (its practice's timer); the games are the practice's own screen.
                    if (content.items is JaltaLorScenePractice) Countdown(content.timeLeft.longValue)
                    PracticePartScreen(content)
                }
                is FrameStateHolder -> FramePart(content, viewModel.localizationService)
                else -> if (viewModel.sceneLoadingState.value || content == null) {
                    CircularProgressIndicator(Modifier.align(Alignment.Center))
                }
            }
        }
    }
}

/** The time left, in minutes and seconds. */
@Composable
private fun Countdown(millisLeft: Long) {
    val seconds = millisLeft / 1000
    Text("%d:%02d".format(seconds / 60, seconds % 60), Modifier.fillMaxWidth().padding(8.dp))
}
