/*
 * Composable wrapper that hands every card argument, unchanged and in declaration order, to
 * ShopItemCard; no defaults or transformations apply here, so nullable text fields and onClick
 * arrive exactly as given.
 */
package shop.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.common.UiScreens
import shared.ShopItemCard

@Composable
fun ShopItemCardContent(
    modifier: Modifier,
    iconRes: Int,
    item: ImageSpec,
    itemTitle: String?,
    subtitle: String?,
    price: String?,
    compact: Boolean,
    showCrown: Boolean,
    badge: String?,
    enabled: Boolean,
    shape: UiScreens,
    onClick: (() -> Unit)?,
) {
    ShopItemCard(
        modifier,
        iconRes,
        item,
        itemTitle,
        subtitle,
        price,
        compact,
        showCrown,
        badge,
        enabled,
        shape,
        onClick,
    )
}
