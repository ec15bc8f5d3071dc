/*
 * Handles styled shop events: only an OnEndButtonClick whose style is PRESET_Q makes the shop emit
 * the chapter screen destination, and every other event is ignored.
 */
package app.events

import com.prinolix.ed.shop.ShopScreenViewModel
import app.navigation2.ChapterScreenDestination
import app.styles.OnEndButtonClick
import app.styles.PresetStyles
import app.styles.StyleProvider

class ShopEventCollector(
    private val viewModel: ShopScreenViewModel,
) {
    suspend fun collect(event: StyleProvider) {
        if (event.getStyle() == PresetStyles.PRESET_Q && event is OnEndButtonClick) {
            viewModel.homeNavigationManager.emit(ChapterScreenDestination.INSTANCE)
        }
    }
}
