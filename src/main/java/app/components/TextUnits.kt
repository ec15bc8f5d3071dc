package app.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.TextUnit

/**
 * This design text size, scaled to the screen like every other text (see package dimens).
 */
@Composable
@ReadOnlyComposable
fun Float.toSp(): TextUnit = dimens.scaledSp(this)
