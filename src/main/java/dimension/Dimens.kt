package dimension

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.Dp

/**
 * A design size in dp scaled to this screen; the rules are in package dimens.
 */
@Composable
@ReadOnlyComposable
fun scaledDp(value: Float): Dp = dimens.scaledDp(value)
