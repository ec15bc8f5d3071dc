package app.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.TextUnit

/**
 * This design text size in sp, scaled to the screen like every other text (see package dimens):
 * 18f.sptf is 18 sp on the reference screen.
 */
val Float.sptf: TextUnit
    @Composable
    @ReadOnlyComposable
    get() = dimens.scaledSp(this)
