package app.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.theme.AppFonts
import app.toolbar.ToolbarContent
import app.toolbar.ToolbarStateCollector
import app.toolbar.ToolbarStateViewModel
import com.prinolix.ed.R

/**
 * The home toolbar drawn from [holder]'s state: the profile card (ToolbarContent variant 1, a
 * ToggleCard) on the left, the coin and token counters and the energy (variant 0, AppContent)
 * on the right. Every click goes back to [holder] as a toolbar event.
 */
@Composable
fun Toolbar(modifier: Modifier, holder: ToolbarStateViewModel) {
    val state = holder.state.value
    // An open energy timer closes itself after three seconds while the toolbar is drawn.
    LaunchedEffect(holder) { ToolbarStateCollector(holder.state, holder).collectToolbarState() }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = scaledDp(16f), vertical = scaledDp(8f)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ToolbarContent(1, state, holder).render()
        Spacer(Modifier.weight(1f))
        Row(
            horizontalArrangement = Arrangement.spacedBy(scaledDp(12f)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ToolbarCounter(R.drawable.ic_coins, state.coinsCount)
            ToolbarCounter(R.drawable.ic_gem, state.tokensCount)
            ToolbarContent(0, state, holder).render()
        }
    }
}

/** An icon followed by its count, as the coin and token counters show them. */
@Composable
private fun ToolbarCounter(icon: Int, count: Int) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Image(painterResource(icon), null, Modifier.size(scaledDp(24f)))
        Spacer(Modifier.width(scaledDp(4f)))
        Text(
            text = count.toString(),
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = scaledSp(20f),
            fontFamily = AppFonts.heading,
        )
    }
}
