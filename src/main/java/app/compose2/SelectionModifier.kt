package app.compose2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache

/**
 * Group starts and ends must stay paired; the inner group holds the remembered draw block.
 */
public fun SelectionModifier(
    iconVisible: () -> Boolean,
    isLeft: Boolean,
): (Modifier, Composer, Int) -> Modifier = { modifier: Modifier, composer: Composer, _: Int ->
        composer.startReplaceableGroup(-196777734)
        val handleColor = composer.consume(LocalSelectionColors).handleColor
        composer.startReplaceableGroup(-1121858682)
        val invalid = composer.changed(handleColor.value.toLong()) or
            composer.changed(iconVisible) or
            composer.changed(isLeft)
        var drawBlock = composer.rememberedValue()
        if (invalid || drawBlock === Composer.Empty) {
            // Rebuilt when color, visibility lambda or side changes, or when nothing is remembered
            // yet.
            drawBlock = DrawSelection(handleColor, iconVisible, isLeft)
            composer.updateRememberedValue(drawBlock)
        }
        composer.endReplaceableGroup()
        @Suppress("UNCHECKED_CAST")
        val result = modifier.drawWithCache(drawBlock as CacheDrawScope.() -> DrawResult)
        composer.endReplaceableGroup()
        result
    }
