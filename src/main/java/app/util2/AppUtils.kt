package app.util2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.quiz.result2.JaltaLorState
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedButton
import androidx.compose.ui.unit.dp
import app.enums.ListenPracticeViewModel
import app.practice.text.TextPracticeState
import app.removewords.OnRemoveWordsGameItemClick
import app.removewords.RemoveWordsViewModel
import app.shared.ui.AppError
import app.wordcard.WordState
import image.practice.ImagePracticeViewModel
import image.practice.renderImagePractice
import practice.PracticeTaskSet
import practiceui.GameFlow

/** Shared helpers; navHost is the root nav host that MainActivity builds. */
object AppUtils {
    /** A NavHost over [navController], starting at [startDestination], with the graph [builder] registers. */
    @Composable
    fun navHost(navController: NavHostController, startDestination: String, builder: NavGraphBuilder.() -> Unit) {
        NavHost(navController = navController, startDestination = startDestination, builder = builder)
    }

    /** A final quiz result's banner: its overall score. */
    @Composable
    fun GradientBanner(state: JaltaLorState) {
        Text(state.jaltaLorResult.score.second, fontWeight = FontWeight.Bold)
    }

    /** A result's header as a button ([celebrate]: the quiz was passed with the confetti on). */
    @Composable
    fun ChoiceButton(text: String, onClick: () -> Unit, celebrate: Boolean) {
        Button(onClick = onClick) { Text(text) }
    }

    /** One scene's line of a result: its name and score, and whether it passed. */
    @Composable
    fun ResultRow(title: String, score: String, passed: Boolean) {
        Row(Modifier.fillMaxWidth()) {
            Text(title, Modifier.weight(1f))
            Text(if (passed) "$score ✓" else score)
        }
    }

    /** RemoveWords: the sentence's words; a tapped word is taken out (filled), tapped again it comes back. */
    @Composable
    fun ProgressSection(viewModel: RemoveWordsViewModel) {
        GameFlow {
            viewModel.words.values.filterIsInstance<WordState>().forEach { word ->
                val onClick = { viewModel.events.tryEmit(OnRemoveWordsGameItemClick(word)); Unit }
                val modifier = Modifier.padding(2.dp)
                if (word.isHighlighted.value) Button(onClick, modifier) { Text(word.wordState.value) }
                else OutlinedButton(onClick, modifier) { Text(word.wordState.value) }
            }
        }
    }

    /** The frame's tasks above its game: its text, its image, the line to listen to. */
    @Composable
    fun EventList(tasks: PracticeTaskSet) {
        tasks.itemsData.forEach { task ->
            when (task) {
                is TextPracticeState -> task.task.text.forEach { Text(it, Modifier.padding(vertical = 4.dp)) }
                is ImagePracticeViewModel -> renderImagePractice(task)
                is ListenPracticeViewModel -> AppError.ListenPracticeView(task)
            }
        }
    }
}
