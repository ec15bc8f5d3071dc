/*
 * Holds a shown action: its side, the offset a click restores, a vertical button offset, and the
 * PipActionLambda run on click.
 */
package app.pip

import androidx.compose.ui.geometry.Offset

data class PipDisplayedState(val position: ChapterCompletionStatus, val appearanceOffsetPx: Offset, val buttonOffsetYPx: Float, val onClickAction: PipActionLambda) : PipDisplayState() {
    override fun toString(): String =
        "Displayed(position=$position, appearanceOffsetPx=$appearanceOffsetPx, buttonOffsetYPx=$buttonOffsetYPx, onClickAction=$onClickAction)"
}
