package views

import androidx.compose.runtime.Composable
import app.profile.tasks.ProfileScreenContent
import com.prinolix.ed.profile.ProfileScreenViewModel

/**
 * The profile screen: the decompiled profile body (header and the page chosen by profileFrame).
 */
@Composable
fun profileContent(viewModel: ProfileScreenViewModel) {
    ProfileScreenContent(viewModel, 0).composeContent()
}
