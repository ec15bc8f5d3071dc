package app.ui9

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * The slide offset of a [SlideTransition]: from the full size of the content to the offset it
 * slides from or to.
 */
interface SlideOffsetLambda : (IntSize) -> IntOffset
