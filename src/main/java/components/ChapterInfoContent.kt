/*
 * Lays out a chapter page as one scrollable column: text taken from the selected chapter, one
 * button for each scene ordered by its order field, and a back button at the end. Each scene
 * button collects its completion flow as Compose state, so its label updates when the flow emits.
 * A tap on a scene calls openScene on the home view model in a coroutine; the back button emits a
 * destination through the view model's navigation manager.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.navigation2.ChapterScreenDestination
import app.scene.DefaultScene
import app.scene.state2.LockedState2
import com.prinolix.ed.home.background.adventure.scroll.chapter.ChapterInfoViewModel
import kotlinx.coroutines.launch
import localization.LocalizationKey
import mainscreen.LocalHomeScreenViewModel
import mainscreen.stateWord
import scenes.ExternalScene

/**
 * The selected chapter's page: its description and its own longer description, when there is one, then its
 * scenes with their states, each opening the scene carousel through home's open-scene gate
 * (HomeScreenViewModel.openScene); the back control returns to the map as the toolbar's end button does
 * (ChapterObserver: ChapterScreenDestination on the home channel).
 */
@Composable
fun ChapterInfoContent(viewModel: ChapterInfoViewModel) {
    val chapter = viewModel.selectedChapter.value
    // This can be null, as the ?. shows, and then scene taps do nothing.
    val home = LocalHomeScreenViewModel.current
    // The scope belongs to this composable, so an openScene that is still running is cancelled
    // when the page leaves composition.
    val scope = rememberCoroutineScope()
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // While no chapter is selected, only the back button is drawn.
        if (chapter != null) {
            Text(chapter.description, style = MaterialTheme.typography.titleLarge)
            chapter.chapterDescription?.let { Text(it) }
            // sortedBy is stable, so scenes with equal order values keep the order they have in
            // the list.
            for (scene in chapter.scenes.sortedBy { it.order }) {
                // openScene gets an empty trailing callback, so nothing more runs here once it
                // completes.
                SceneEntry(scene) { home?.let { scope.launch { it.openScene(ExternalScene(scene.sceneId)) {} } } }
            }
        }
        TextButton(onClick = { viewModel.homeNavigationManager.emit(ChapterScreenDestination.INSTANCE) }) {
            Text(viewModel.localizationService.getString(LocalizationKey.back))
        }
    }
}

@Composable
private fun SceneEntry(scene: DefaultScene, onClick: () -> Unit) {
    val state by scene.sceneCompletion.collectAsState()
    OutlinedButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(scene.sceneTitle.orEmpty(), Modifier.weight(1f))
            // stateWord receives two flags: whether the state is locked and whether it counts as
            // completed.
            Text(stateWord(state is LockedState2, state.isCompleted()), style = MaterialTheme.typography.labelMedium)
        }
    }
}
