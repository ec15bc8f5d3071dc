package app.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

/** [value] dp in pixels at the current density. */
@Composable
@ReadOnlyComposable
fun dpToPx(value: Float): Float = with(LocalDensity.current) { value.dp.toPx() }

/** True on tablets; the rule stands once, in [dimens.isTablet]. */
@Composable
@ReadOnlyComposable
fun isTablet(): Boolean = dimens.isTablet()
