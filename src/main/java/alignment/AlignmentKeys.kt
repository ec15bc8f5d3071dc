package alignment

import androidx.compose.ui.Alignment

/**
 * Where button and banner parts sit inside their boxes.
 */
object AlignmentKeys {
    /** A button's label, in the middle of the button. */
    val contentAlignment: Alignment = Alignment.Center

    /** The leading icon of a button, at its start. */
    val iconAlignment: Alignment = Alignment.CenterStart

    /** The trailing icon of a button, at its end. */
    val trailingIconAlignment: Alignment = Alignment.CenterEnd

    /** An icon inside its own box, centred. */
    val iconBoxAlignment: Alignment = Alignment.Center

    /** Banner content, centred. */
    val bannerBoxAlignment: Alignment = Alignment.Center

    /** A close button, in the top end corner. */
    val closeButtonAlignment: Alignment = Alignment.TopEnd
}
