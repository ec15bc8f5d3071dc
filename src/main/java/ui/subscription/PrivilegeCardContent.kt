/*
 * Lays out a subscription privilege card as one rounded grey row: a fixed-size icon beside a
 * column of three white text lines, all read from the PrivilegeCard value passed in.
 */
package ui.subscription

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette
import theme.Fonts

/**
 * The privilege card: the tier's icon and name, its status label and subtitle. When [clickable]
 * a tap runs the card's onClick (the paywall).
 */
@Composable
fun PrivilegeCard(card: PrivilegeCard, clickable: Boolean) {
    // The background comes before clickable and padding, so the rounded fill and the tap area both
    // cover the 16 dp inner padding; when clickable is false, taps are ignored.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorPalette.neutralGray, RoundedCornerShape(16.dp))
            .clickable(enabled = clickable, onClick = ClickHandler(card))
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null contentDescription marks the icon as decorative, so the tier name text carries
        // its meaning.
        Image(painterResource(card.iconResId), contentDescription = null, modifier = Modifier.size(48.dp))
        // Lines sit 2 dp apart, and the row's 12 dp spacing keeps them off the icon.
        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            // Sizes step down from 22 to 16 to 14 sp, each line in its own font family.
            Text(card.tierName, color = Color.White, fontSize = 22.sp, fontFamily = Fonts.heading)
            Text(card.statusLabel, color = Color.White, fontSize = 16.sp, fontFamily = Fonts.primary)
            Text(card.subtitle, color = Color.White, fontSize = 14.sp, fontFamily = Fonts.body)
        }
    }
}
