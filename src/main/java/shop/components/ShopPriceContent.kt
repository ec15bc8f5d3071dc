/*
 * Internal composable that forwards price text, style and two color ints unchanged to ShopPrice,
 * so it stays visible only within its module.
 */
package shop.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import e2.s_2
import shared.ShopPrice

@Composable
internal fun ShopPriceContent(
    modifier: Modifier,
    price: String,
    style: s_2,
    containerColor: Int,
    contentColor: Int,
) {
    ShopPrice(
        modifier,
        price,
        style,
        containerColor,
        contentColor,
    )
}
