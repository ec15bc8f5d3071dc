package units

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.TextUnit

/**
 * A design text size scaled to this screen; the rules are in package dimens.
 */
@Composable
@ReadOnlyComposable
fun adaptiveSp(value: Float): TextUnit = dimens.scaledSp(value)
