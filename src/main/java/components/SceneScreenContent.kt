package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.scene.state2.LockedState2
import app.scene.state3.ModeFlagHandler
import app.scene.state3.SceneModeState
import app.scene6.JaltaLor
import com.prinolix.ed.home.foreground.scene.scene.SceneScreenViewModel
import localization.LocalizationKey
import mainscreen.stateWord
import quiz.QuizChapterState
import quizscreens.QuizResultScreen

/** The mode controls' words: the app's texts hold none for them, so plain placeholders. */
private const val STORY = "Story"
private const val THEORY = "Theory"
private const val PRACTICE = "Practice"
private const val START = "Start"

/**
 * The scene carousel: the selected page of the chapter's scenes and quiz chapters (the view model's items,
 * turned by its selected index), with the back and next controls that turn it. A scene's page shows its
 * title and state and opens it in a mode through its own click handlers (the open-scene gate: the energy
 * check and the scene's loading, then the story, theory or practice); a quiz chapter's page shows its
 * description and state, its start (the page's onComplete: the chapter's first quiz scene not yet done, played on
 * the scene display) and a control per quiz scene (its click handler, which replays a passed one). Opened for the
 * final quiz it holds no pages and draws the final quiz (QuizResultScreen: its scenes, an open one played by a tap).
 */
@Composable
fun SceneScreenContent(viewModel: SceneScreenViewModel) {
    val items = viewModel.items
    val index = viewModel.selectedIndex.value
    val words = viewModel.localizationService
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        when (val page = items.getOrNull(index)) {
            is SceneModeState -> {
                val state by page.scene.sceneCompletion.collectAsState()
                Text(page.scene.sceneTitle.orEmpty(), style = MaterialTheme.typography.titleLarge)
                Text(stateWord(state is LockedState2, state.isCompleted()))
                Button(onClick = { page.dialogueToggle(ModeFlagHandler(page, 0)) }, Modifier.fillMaxWidth()) { Text(STORY) }
                Button(onClick = { page.theoryToggle(ModeFlagHandler(page, 2)) }, Modifier.fillMaxWidth()) { Text(THEORY) }
                Button(onClick = { page.practiceToggle(ModeFlagHandler(page, 1)) }, Modifier.fillMaxWidth()) { Text(PRACTICE) }
            }
            is QuizChapterState -> {
                val state by page.quizChapter.chapterCompletionStatus.collectAsState()
                Text(page.quizChapter.description, style = MaterialTheme.typography.titleLarge)
                Text(stateWord(!state.isActive(), state.isCompleted()))
                Button(onClick = { page.onComplete() }, Modifier.fillMaxWidth()) { Text(START) }
                for (answer in page.answers) {
                    Button(onClick = { answer.handleSceneClick() }, Modifier.fillMaxWidth()) { Text(answer.scene.sceneTitle) }
                }
            }
            // No pages: the carousel opened for the final quiz (JaltaLor) draws the quiz its popup launcher holds.
            else -> (viewModel.sceneState.value as? JaltaLor)?.let { QuizResultScreen(it.jaltaLorSceneScreen) }
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            TextButton(onClick = { viewModel.selectedIndex.value = index - 1 }, enabled = index > 0) {
                Text(words.getString(LocalizationKey.back))
            }
            TextButton(onClick = { viewModel.selectedIndex.value = index + 1 }, enabled = index < items.size - 1) {
                Text(words.getString(LocalizationKey.next))
            }
        }
    }
}
