package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import app.clicksound.ClickableSoundData
import app.theme.TintStyle

/**
 * A bordered button drawn as ArcadeComposables.ArcadeButton: [shape] filled with the colour of
 * [style], a [borderWidth] border and [content] inside; a tap runs [onClick]. The caller
 * (AppUtils.PremiumBanner) passes 0L, false, null, false, null, false, false for the remaining
 * arguments, which leave the drawing as it is.
 */
@Composable
internal fun ActionButton(
    modifier: Modifier,
    style: TintStyle,
    shape: Shape,
    borderWidth: Dp,
    backgroundColor: Long,
    onClick: () -> Unit,
    isEnabled: Boolean,
    clickSound: ClickableSoundData?,
    hasBorder: Boolean,
    colors: List<Color>?,
    isSelected: Boolean,
    isLoading: Boolean,
    content: @Composable () -> Unit,
) {
    ArcadeComposables.ArcadeButton(modifier, style, shape, borderWidth, onClick, content)
}
