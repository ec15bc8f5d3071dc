package app.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.Dp

/**
 * A design spacing in dp, scaled to this screen (see package dimens).
 */
@Composable
@ReadOnlyComposable
fun addSpacing(value: Float): Dp = dimens.scaledDp(value)

@Composable
@ReadOnlyComposable
fun addSpacing(value: Dp): Dp = dimens.scaledDp(value.value)

@Composable
@ReadOnlyComposable
@JvmName("addSpacingOf")
fun Float.addSpacing(): Dp = dimens.scaledDp(this)
