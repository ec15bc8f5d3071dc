package views

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.profile.tasks.ProfileScreenContent
import app.theme.ColorPalette
import com.prinolix.ed.profile.ProfileScreenViewModel

/**
 * The profile screen: the decompiled profile body (header and the page chosen by profileFrame), on the plain
 * placeholder of its missing background art, dark so its white texts (status name, restore, status card) read.
 */
@Composable
fun profileContent(viewModel: ProfileScreenViewModel) {
    Surface(Modifier.fillMaxSize(), color = ColorPalette.slateBlue, contentColor = Color.White) {
        ProfileScreenContent(viewModel, 0).composeContent()
    }
}
