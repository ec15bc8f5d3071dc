/*
 * Layers a shop item's contents over its parent box: a centred icon first, then an optional crown,
 * title and subtitle pinned to corners. It extends BoxScope so matchParentSize and align work
 * against the caller's Box, and later children draw on top of earlier ones. The compact flag only
 * shrinks the text paddings.
 */
package shop.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.prinolix.ed.R
import dimension.scaledDp
import shared.ShopItemSubtitle
import shared.ShopItemTitle

@Composable
fun BoxScope.ShopItemContent(
    iconRes: Int,
    showCrown: Boolean,
    title: String?,
    subtitle: String?,
    compact: Boolean,
) {
    // matchParentSize takes the parent's size without taking part in its measurement, so this
    // overlay never enlarges the card.
    Box(
        modifier = Modifier.matchParentSize(),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
        )
        if (showCrown) {
            // Modifier order matters: size fixes a 22 square, the background with corner radius 11
            // fills it as a circle, then padding insets the icon by 3 inside it.
            Image(
                painter = painterResource(R.drawable.ic_crown_shop),
                contentDescription = null,
                modifier = Modifier
                    .size(scaledDp(22f))
                    .align(Alignment.TopStart)
                    .background(Color(0xFFC03B3B), RoundedCornerShape(scaledDp(11f)))
                    .padding(scaledDp(3f)),
            )
        }
        // Only top padding applies here: 8 when compact, otherwise 10.
        if (title != null) {
            ShopItemTitle(
                text = title,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = if (compact) scaledDp(8f) else scaledDp(10f)),
            )
        }
        // Padding applies on every side: 10 when compact, otherwise 12.
        if (subtitle != null) {
            ShopItemSubtitle(
                text = subtitle,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(if (compact) scaledDp(10f) else scaledDp(12f)),
            )
        }
    }
}
