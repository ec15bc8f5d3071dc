package app.settings.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.prinolix.ed.settings.ui.developer.diagnostics.DiagnosticsScreenViewModel
import com.prinolix.ed.settings.ui.developer.games.SceneGamesViewModel
import com.prinolix.ed.settings.ui.developer.main.MainDeveloperSettingsScreenViewModel
import com.prinolix.ed.settings.ui.developer.sceneslist.DeveloperSettingsScenesListViewModel
import com.prinolix.ed.settings.ui.developer.server.ServerDeveloperSettingsViewModel
import com.prinolix.ed.settings.ui.developer.socket.SocketDeveloperSettingsViewModel

/**
 * The diagnostics page: the current status.
 */
@Composable
fun DiagnosticsScreen(viewModel: DiagnosticsScreenViewModel) {
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(viewModel.statusState.value.toString())
    }
}

/**
 * The scene's games, filtered by the search text; the list is reloaded when the text changes.
 */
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
        LazyColumn(Modifier.weight(1f)) {
            items(viewModel.items.value) { item -> Text(item.toString(), Modifier.padding(12.dp)) }
        }
    }
}

/**
 * The developer menu entries in the view model's order.
 */
@Composable
fun MainDeveloperSettingsScreen(viewModel: MainDeveloperSettingsScreenViewModel) {
    LazyColumn(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        items(viewModel.stateHolder) { item -> Text(item.toString(), Modifier.padding(16.dp)) }
    }
}

/**
 * The developer scenes list: the search text, and a progress indicator while the scenes load.
 */
@Composable
fun DeveloperSettingsScenesList(viewModel: DeveloperSettingsScenesListViewModel) {
    Column(Modifier.fillMaxSize()) {
        TextField(
            value = viewModel.searchQuery.value,
            onValueChange = { viewModel.searchQuery.value = it },
            modifier = Modifier.fillMaxWidth(),
        )
        Box(Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
            if (viewModel.loading.value) {
                CircularProgressIndicator()
            } else {
                Text(viewModel.sceneState.value.toString())
            }
        }
    }
}

/**
 * The servers the app talks to, each name with its address.
 */
@Composable
fun ServerDeveloperSettingsScreen(viewModel: ServerDeveloperSettingsViewModel) {
    LazyColumn(Modifier.fillMaxSize()) {
        items(viewModel.servers) { (name, url) -> Text("$name: $url", Modifier.padding(16.dp)) }
    }
}

/**
 * The socket actions a developer can send.
 */
@Composable
fun SocketDeveloperSettingsScreen(viewModel: SocketDeveloperSettingsViewModel) {
    LazyColumn(Modifier.fillMaxSize()) {
        items(viewModel.socketItems.value) { item ->
            Text(item.toString(), Modifier.fillMaxWidth().padding(16.dp))
        }
    }
}
