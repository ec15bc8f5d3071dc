/*
 * Captures a modifier, label and click handler and replays them into one of five labeled
 * composables when invoked as a (Composer, Int) function. Mode picks the target: 0 calls
 * ChannelRow, 1 ProgressButton, 2 ProgressLabel, 3 SkipButton, and any other value LabeledAction.
 * Every branch receives the same arguments in the same order.
 */
package app.overlay

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.actions.LabeledActions
import app.channel.ChannelFactory
import app.components.ComposeUtils
import app.progress.ProgressIndicator
import app.ui.util.UiHelpers
import kotlin.jvm.functions.Function2

/**
 * Renders overlay UI elements for the overlay screen.
 */
class OverlayRenderer(
    private val modifier: Modifier,
    private val label: String,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val mode: Int
) : Function2<Composer, Int, Unit> {

    /**
     * This constructor fixes mode 2, so these instances render ProgressLabel; note that onClick
     * comes before label here.
     */
    constructor(
        modifier: Modifier,
        onClick: () -> Unit,
        label: String,
        changed: Int
    ) : this(modifier, label, onClick, changed, 2)

    /**
     * The second parameter is not used; each branch passes changed with bit 0 set through
     * updateChangedFlags.
     */
    fun render(composer: Composer, currentComposer: Int) {
        when (mode) {
            0 -> ChannelFactory.ChannelRow(
                ComposeUtils.updateChangedFlags(changed or 1),
                composer,
                modifier,
                label,
                onClick
            )
            1 -> ProgressIndicator.ProgressButton(
                ComposeUtils.updateChangedFlags(changed or 1),
                composer,
                modifier,
                label,
                onClick
            )
            2 -> ProgressIndicator.ProgressLabel(
                ComposeUtils.updateChangedFlags(changed or 1),
                composer,
                modifier,
                label,
                onClick
            )
            // Mode 3 is the last explicit case; negative or larger values reach LabeledAction.
            3 -> UiHelpers.SkipButton(
                ComposeUtils.updateChangedFlags(changed or 1),
                composer,
                modifier,
                label,
                onClick
            )
            else -> LabeledActions.LabeledAction(
                ComposeUtils.updateChangedFlags(changed or 1),
                composer,
                modifier,
                label,
                onClick
            )
        }
    }

    override fun invoke(p1: Composer, p2: Int) = render(p1, p2)
}
