/*
 * Stores the arguments of a selection handle call and replays them into
 * SelectionContentHost.selectionHandle when invoked with a composer. The incoming changed value is
 * ignored; the stored flags, with the lowest bit set, go through updateChangedFlags instead.
 */
package app.compose2

import androidx.compose.runtime.Composer
import app.compose.ComposeUtils.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.ResolvedTextDirection

class SelectionWrapper(
    private val offsetProvider: OffsetProvider,
    private val isStartHandle: Boolean,
    private val direction: ResolvedTextDirection,
    private val handlesCrossed: Boolean,
    private val modifier: Modifier,
    private val flags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        SelectionContentHost.selectionHandle(
            offsetProvider,
            isStartHandle,
            direction,
            handlesCrossed,
            modifier,
            composer,
            updateChangedFlags(flags or 1)
        )
    }
}
