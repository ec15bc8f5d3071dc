/*
 * Composable callable that draws the view model as a row for variant 0 and as a card for every
 * other variant.
 */
package app.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.sceneitem.DefaultSceneItemViewModel

class RenderLambda(
    private val modifier: Modifier,
    private val state: DefaultSceneItemViewModel,
    private val variant: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Any nonzero variant, negative included, selects the card.
        when (variant) {
            0 -> SceneItemRow(modifier, state)
            else -> SceneItemCard(modifier, state)
        }
    }
}
