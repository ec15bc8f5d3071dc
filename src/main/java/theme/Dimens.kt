package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/**
 * Screen-dependent sizes as the themed widgets name them; the rules are in package dimens.
 */
@Composable
@ReadOnlyComposable
fun isTablet(): Boolean = dimens.isTablet()

@Composable
@ReadOnlyComposable
fun isWideScreen(): Boolean = dimens.isWideScreen()

@Composable
@ReadOnlyComposable
fun responsiveDp(value: Float): Dp = dimens.responsiveDp(value)

@Composable
@ReadOnlyComposable
fun responsiveSp(value: Float): TextUnit = dimens.responsiveSp(value)
