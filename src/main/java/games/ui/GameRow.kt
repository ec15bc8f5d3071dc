package games.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.game.item.GameTypeItemViewModel
import app.game.item.SceneGameBundleItemViewModel
import app.game.item.SceneGameItemViewModel
import com.prinolix.ed.settings.ui.developer.games.SceneGamesViewModel

/**
 * One row of the developer scene games list, chosen by the item's type: a pack header, a frame
 * type header, or a game that opens by its id when tapped. Other items draw nothing.
 */
@Composable
fun GameRow(model: SceneGamesViewModel, index: Int) {
    when (val item = model.items.value[index]) {
        is SceneGameBundleItemViewModel -> Text(item.displayedText, Modifier.padding(horizontal = 24.dp))
        is GameTypeItemViewModel -> Text(item.displayedText)
        is SceneGameItemViewModel -> Text(
            "Game ${item.gameData.id}",
            Modifier.fillMaxWidth().clickable { item.onClickAction(item.gameData.id) },
        )
    }
}
