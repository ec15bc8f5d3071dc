/*
 * Composable that passes its modifier and icon resource unchanged to ShopBadge.
 */
package shop.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import shared.ShopBadge

@Composable
fun ShopBadgeContent(
    modifier: Modifier,
    iconRes: Int,
) {
    ShopBadge(
        modifier,
        iconRes,
    )
}
