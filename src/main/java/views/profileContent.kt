package views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.prinolix.ed.profile.ProfileScreenViewModel

/**
 * The profile screen: the view model's profile items in order. (The decompiled profile body,
 * app.profile.tasks.ProfileScreenContent, reads members the view model does not have, such as
 * profileFrame and languageProvider, so it is not used here.)
 */
@Composable
fun profileContent(viewModel: ProfileScreenViewModel) {
    LazyColumn(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        items(viewModel.items) { item -> Text(item.toString(), Modifier.padding(16.dp)) }
    }
}
