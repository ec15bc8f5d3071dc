/*
 * Composable that forwards its modifier, theme, title, enabled flag, shape and click handler
 * unchanged to ArcadeComposables.ClickableColorButton, with enabled defaulting to true.
 */
package ui.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.common.UiScreens
import app.ui3.ArcadeComposables
import e1.v_2

@Composable
fun StyledContent(
    modifier: Modifier = Modifier,
    theme: UiScreens,
    titleResId: Int,
    enabled: Boolean = true,
    shape: v_2,
    onClick: () -> Unit
) {
    ArcadeComposables.ClickableColorButton(
        modifier = modifier,
        theme = theme,
        titleResId = titleResId,
        enabled = enabled,
        shape = shape,
        onClick = {onClick()}
    )
}
