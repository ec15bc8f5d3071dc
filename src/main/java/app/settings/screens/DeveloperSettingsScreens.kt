package app.settings.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.devsettings.items.SceneItemViewModel
import app.devsettings.scenes.applySceneChangesCoroutine
import app.scene.DefaultScene
import app.scene.IntroductionScene
import app.scene.JaltaLorScene
import app.scene.QuizScene
import app.scene.SceneContentItem
import app.scene6.ActionLambda
import app.sceneitem.DefaultSceneItemViewModel
import app.sceneitem.IntroductionSceneItemViewModel
import app.sceneitem.QuizSceneItemViewModel
import app.sceneitem.SceneEvent
import com.prinolix.ed.settings.ui.developer.diagnostics.DiagnosticsScreenViewModel
import com.prinolix.ed.settings.ui.developer.games.SceneGamesViewModel
import com.prinolix.ed.settings.ui.developer.main.MainDeveloperSettingsScreenViewModel
import com.prinolix.ed.settings.ui.developer.sceneslist.DeveloperSettingsScenesListViewModel
import com.prinolix.ed.settings.ui.developer.server.ServerDeveloperSettingsViewModel
import com.prinolix.ed.settings.ui.developer.socket.SocketDeveloperSettingsViewModel
import developer.DeveloperDestination
import diagnostics.AdventureCheck
import diagnostics.ArcadeCheck
import diagnostics.CharacterCheck
import diagnostics.DiagnosticCheck
import diagnostics.FinishedState
import diagnostics.Idle
import diagnostics.LanguagesCheck
import diagnostics.LocalisationsCheck
import diagnostics.ScenesContentCheck
import diagnostics.StatusesCheck
import diagnostics.runDiagnosticCoroutine
import games.ui.GamesScreenLambda
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * The diagnostics page: one button a check (named by the check's own label), started over the
 * languages stored on the device once they are loaded; while a check runs, a stop button; then the
 * run's log lines.
 */
@Composable
fun DiagnosticsScreen(viewModel: DiagnosticsScreenViewModel) {
    val status = viewModel.statusState.value
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        if (status is DiagnosticCheck) {
            Heading(status.label, Modifier.padding(vertical = 8.dp))
            CircularProgressIndicator()
            // A second press on a running check cancels it and goes back to Idle (ViewActionFunction kind 4).
            Button(onClick = {
                viewModel.diagnosticsJob.cancelChildren()
                viewModel.statusState.value = Idle
            }) { Text("Stop") }
        } else {
            val languages = viewModel.logSink.checkTarget()
            listOf(
                LanguagesCheck, LocalisationsCheck(languages), CharacterCheck(languages), ScenesContentCheck(languages),
                ArcadeCheck(languages), AdventureCheck(languages), StatusesCheck(languages),
            ).forEach { check ->
                Button(
                    onClick = { startDiagnostic(viewModel, check) },
                    enabled = viewModel.runningState.value,
                    modifier = Modifier.fillMaxWidth(),
                ) { Text(check.label) }
            }
        }
        viewModel.logEntries.entries.forEach { Text(it.text()) }
    }
}

/** Starts [check] as the diagnostics button does: the last run's log is cleared, then the check runs and its state shows. */
private fun startDiagnostic(viewModel: DiagnosticsScreenViewModel, check: DiagnosticCheck) {
    if (viewModel.statusState.value is FinishedState) viewModel.statusState.value = Idle
    viewModel.logEntries.entries.clear()
    viewModel.viewModelScope.launch(viewModel.diagnosticsJob) { check.runDiagnosticCoroutine(viewModel) }
    viewModel.statusState.value = check
}

@Composable
private fun Heading(text: String, modifier: Modifier = Modifier) = Text(text, modifier, fontWeight = FontWeight.Bold)

/**
 * The scene's games, filtered by the search text; the list is reloaded when the text changes. Its rows
 * are the first commit's (GamesScreenLambda's items kind: pack, frame type, a game that opens on tap).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun GamesScreen(viewModel: SceneGamesViewModel) {
    Column(Modifier.fillMaxSize()) {
        TextField(
            value = viewModel.searchQuery.value,
            onValueChange = {
                viewModel.searchQuery.value = it
                viewModel.refresh()
            },
            modifier = Modifier.fillMaxWidth(),
        )
        LazyColumn(Modifier.weight(1f), content = GamesScreenLambda(viewModel, 0) as LazyListScope.() -> Unit)
    }
}

/** The developer pages in the order of DeveloperDestination; each opens through the developer graph (ActionLambda kind 18). */
private val developerPages = listOf(
    DeveloperDestination.SCENES_LIST to "Scenes list",
    DeveloperDestination.SERVER_DATA to "Server data",
    DeveloperDestination.ARCADE to "Arcade",
    DeveloperDestination.DIAGNOSTICS to "Diagnostics",
    DeveloperDestination.ADVANCED to "Advanced",
    DeveloperDestination.SOCKET_ACTIONS to "Socket actions",
)

/**
 * The developer menu: one entry a developer page, each opening its page.
 */
@Composable
fun MainDeveloperSettingsScreen(viewModel: MainDeveloperSettingsScreenViewModel) {
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        developerPages.forEach { (destination, title) ->
            Text(title, Modifier.fillMaxWidth().clickable(onClick = ActionLambda(destination, 18, viewModel)).padding(16.dp))
        }
    }
}

/**
 * The developer scenes list: the search text (a scene id), a progress indicator while a change is saved, and
 * each episode's scenes, each with the actions its episode item offers and "complete up to" (every earlier
 * scene completed).
 */
@Composable
fun DeveloperSettingsScenesList(viewModel: DeveloperSettingsScenesListViewModel) {
    val query = viewModel.searchQuery.value
    Column(Modifier.fillMaxSize()) {
        TextField(
            value = query,
            onValueChange = { viewModel.searchQuery.value = it },
            modifier = Modifier.fillMaxWidth(),
        )
        if (viewModel.loading.value) {
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        }
        Column(Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState())) {
            viewModel.sceneState.value.displayedList.filterIsInstance<SceneItemViewModel>().forEach { item ->
                val scenes = item.episode.chapters.flatMap { it.children }
                    .filter { query.isEmpty() || it.contentId.toString().contains(query) }
                if (scenes.isNotEmpty()) {
                    Heading(listOfNotNull("Episode ${item.episode.episodeId}", item.episode.description).joinToString(": "), Modifier.padding(8.dp))
                    scenes.forEach { scene -> DeveloperSceneRow(viewModel, item, scene) }
                }
            }
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun DeveloperSceneRow(viewModel: DeveloperSettingsScenesListViewModel, item: SceneItemViewModel, scene: SceneContentItem) {
    val id = scene.contentId
    val title = when (scene) {
        is DefaultScene -> scene.sceneTitle
        is QuizScene -> scene.sceneTitle
        is JaltaLorScene -> scene.sceneTitle
        else -> null
    }
    Column(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp)) {
        Text(listOfNotNull("Scene $id", title).joinToString(": "))
        FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            SceneAction("Open") { item.onOpenScene(id) }
            SceneAction("Games") { item.onOpenSceneGames(id) }
            when (scene) {
                is DefaultScene -> SceneAction("Complete") { item.onCompleteDefaultScene(scene) }
                is QuizScene -> SceneAction("Complete") { item.onCompleteQuizScene(scene) }
            }
            sceneEvent(viewModel, scene)?.let { event ->
                // Set before launching: the coroutine clears it once every earlier scene is handled (SceneItemClickLambda).
                SceneAction("Complete up to") {
                    if (!viewModel.loading.value) {
                        viewModel.loading.value = true
                        viewModel.viewModelScope.launch { applySceneChangesCoroutine(viewModel, event) }
                    }
                }
            }
            SceneAction("Reset") { item.onResetSceneProgress(id) }
            SceneAction("Unlock") { item.onUnlockScene(id) }
            SceneAction("Lock") { item.onLockScene(id) }
            SceneAction("Reload") { item.onReloadScene(id) }
        }
    }
}

@Composable
private fun SceneAction(label: String, onClick: () -> Unit) = OutlinedButton(onClick = onClick) { Text(label) }

/** The scene's row as the list's events take it (app.sceneitem); a season's final quiz has none. */
private fun sceneEvent(viewModel: DeveloperSettingsScenesListViewModel, scene: SceneContentItem): SceneEvent? {
    val none: (SceneEvent) -> Unit = {}
    val text = "Scene ${scene.contentId}"
    return when (scene) {
        is DefaultScene -> DefaultSceneItemViewModel(text, scene, true, viewModel.loading, none, none, none, none, none, none, none)
        is QuizScene -> QuizSceneItemViewModel(text, scene, true, viewModel.loading, none, none, none, none, none)
        is IntroductionScene -> IntroductionSceneItemViewModel(text, scene, false, viewModel.loading, none, none, none, none)
        else -> null
    }
}

/**
 * The servers the app talks to, each name with its address, and the signed-in user's id and tokens. The view
 * model offers no way to switch servers (its list is fixed); the app reads its addresses from app.server.url.
 */
@Composable
fun ServerDeveloperSettingsScreen(viewModel: ServerDeveloperSettingsViewModel) {
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        viewModel.servers.forEach { (name, url) -> Text("$name: $url") }
        Text("User ID: ${viewModel.serverState.uid}")
        Text("Access token: ${viewModel.serverState.access}")
        Text("Refresh token: ${viewModel.serverState.refresh}")
    }
}

/**
 * The socket actions a developer can send, each by its name; a tap sends it.
 */
@Composable
fun SocketDeveloperSettingsScreen(viewModel: SocketDeveloperSettingsViewModel) {
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        viewModel.socketItems.value.forEach { item ->
            Button(onClick = { item.action.invoke() }, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) { Text(item.name) }
        }
    }
}
