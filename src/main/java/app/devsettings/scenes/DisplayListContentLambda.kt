/*
 * Holds scene events, a modifier and a layout kind, and in renderContent draws them through
 * UiScreens either as a horizontal item list or as an item row.
 */
package app.devsettings.scenes

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.sceneitem.SceneEvent
import app.ui.common.UiScreens

class DisplayListContentLambda(
    private val items: List<SceneEvent>,
    private val content: Modifier,
    /** 0 renders HorizontalItemList, any other value renders ItemRow */
    private val kind: Int
) {
    @Composable
    fun renderContent() {
        when (kind) {
            0 -> UiScreens.HorizontalItemList(items, content)
            else -> UiScreens.ItemRow(items, content)
        }
    }
}
