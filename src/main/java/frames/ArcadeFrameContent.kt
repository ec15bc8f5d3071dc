package frames

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.arcade.state.Initialising
import com.prinolix.ed.arcade.ArcadeBaseFrameViewModel

/**
 * The arcade frame: a progress indicator while the arcade is initialising, its error when one is
 * set.
 */
@Composable
fun ArcadeFrameContent(viewModel: ArcadeBaseFrameViewModel) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        val error = viewModel.errorState.value
        if (error != null) {
            Text(error.toString())
        } else if (viewModel.loadingState.value is Initialising) {
            CircularProgressIndicator()
        }
    }
}
