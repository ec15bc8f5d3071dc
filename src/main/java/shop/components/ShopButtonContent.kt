/*
 * Composable wrapper forwarding every argument, in declaration order, to ShopButton, including the
 * content slot.
 */
package shop.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.ShopButton
import app.ui.common.UiScreens

@Composable
fun ShopButtonContent(
    modifier: Modifier,
    selected: Boolean,
    enabled: Boolean,
    style: UiScreens,
    onClick: (() -> Unit)?,
    content: @Composable () -> Unit,
) {
    // A null onClick is passed through as is.
    ShopButton(
        modifier,
        selected,
        enabled,
        style,
        onClick,
        content,
    )
}
