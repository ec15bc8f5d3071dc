package screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.Dp

/**
 * A design dimension scaled to this screen; the rules are in package dimens.
 */
@Composable
@ReadOnlyComposable
fun adaptiveDp(value: Dp): Dp = dimens.scaledDp(value.value)

/**
 * True on tablets, where content is kept in a 410 dp column.
 */
@Composable
@ReadOnlyComposable
fun isLargeScreen(): Boolean = dimens.isTablet()
