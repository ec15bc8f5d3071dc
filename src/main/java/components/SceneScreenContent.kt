package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.prinolix.ed.home.foreground.scene.scene.SceneScreenViewModel

/**
 * The scene's introduction steps in order; the selected one is bold and a tap selects another.
 */
@Composable
fun SceneScreenContent(viewModel: SceneScreenViewModel) {
    LazyColumn(Modifier.fillMaxSize()) {
        items(viewModel.items.size) { index ->
            Text(
                text = viewModel.items[index].toString(),
                fontWeight = if (viewModel.selectedIndex.value == index) FontWeight.Bold else FontWeight.Normal,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { viewModel.selectedIndex.value = index }
                    .padding(12.dp),
            )
        }
    }
}
