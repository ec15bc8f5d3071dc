/*
 * Holds every argument of one ProgressIndicator.render call, including two changed masks and a
 * defaults mask, so the composer can replay it with the Composer it passes to invoke.
 */
package app.ui2

import app.ui.content2.ContentStyle
import indicators.ProgressIndicator
import kotlin.jvm.internal.Lambda
import layout.Alignment
import layout.Arrangement
import layout.Padding
import recompose.ChangedFlags
import runtime.Composer
import gamedescription.Modifier

// Re-invokes ProgressIndicator.render with the captured arguments when its group is recomposed.
class LazyLayoutItemLambda(
    val modifier: Modifier,
    val state: SceneBlock,
    val itemProvider: ItemProviderState,
    val padding: Padding,
    val itemSpacing: Boolean,
    val isHorizontal: Boolean,
    val contentType: ContentStyle,
    val isReversed: Boolean,
    val arrangement: Arrangement,
    val alignment: Alignment,
    val onClick: (Any) -> Unit,
    val changed: Int,
    val changed1: Int,
    val defaults: Int
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

    override operator fun invoke(p1: Composer?, p2: Int) {
        // Only the first mask gets bit 0 forced on before ChangedFlags.update, so 0x10 becomes
        // 0x11; changed1 goes through update as captured, and defaults is passed as is.
        ProgressIndicator.render(
            modifier, state, itemProvider, padding, itemSpacing, isHorizontal, contentType, isReversed, arrangement, alignment,
            onClick, p1, ChangedFlags.update(changed or 1), ChangedFlags.update(changed1), defaults
        )
    }
}
