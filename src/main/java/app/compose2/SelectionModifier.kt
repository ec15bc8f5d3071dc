/*
 * Returns a composable modifier extension that reads the current text selection handle color and
 * draws the handle through drawWithCache.
 */
package app.compose2

import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache

public fun SelectionModifier(
    iconVisible: () -> Boolean,
    isLeft: Boolean,
): @Composable Modifier.() -> Modifier = {
        val handleColor = LocalTextSelectionColors.current.handleColor
        val drawBlock = remember(handleColor, iconVisible, isLeft) {
            DrawSelection(handleColor, iconVisible, isLeft)
        }
        val result = drawWithCache(drawBlock)
        result
    }
