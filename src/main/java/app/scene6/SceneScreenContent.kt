/*
 * Content callback that renders SceneScreen for tag 0 and SceneScreenLayout for any other tag.
 */
package app.scene6

import app.recompose.ChangedFlags
import app.runtime.RenderContext
import app.scene6.SceneScreen
import app.scene.ui.SceneScreenLayout
import com.prinolix.ed.home.foreground.scene.scene.SceneScreenViewModel

class SceneScreenContent(
    private val viewModel: SceneScreenViewModel,
    private val changed: Int,
    val tag: Int
) : Function2<RenderContext, Int, Unit> {
    fun render(context: RenderContext, flags: Int) {
        when (tag) {
            0 -> {
                // The incoming flags are ignored; the stored changed value, with bit 1 set, goes
                // through ChangedFlags.update.
                SceneScreen(viewModel, context, ChangedFlags.update(changed or 1))
            }
            else -> {
                SceneScreenLayout(viewModel, context, ChangedFlags.update(changed or 1))
            }
        }
    }

    override fun invoke(context: RenderContext, flags: Int) {
        render(context, flags)
    }
}
