package screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.prinolix.ed.home.foreground.main.MainScreenViewModel

/**
 * The adventure map screen: a progress indicator while it loads or refreshes.
 */
@Composable
fun MainScreen(viewModel: MainScreenViewModel) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        if (viewModel.loadingState.value || viewModel.refreshingState.value) {
            CircularProgressIndicator()
        }
    }
}
