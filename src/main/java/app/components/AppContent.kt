package app.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.theme.AppFonts
import app.theme.ColorPalette
import app.toolbar.EnergyTimerClickEvent
import app.toolbar.EventSink
import app.toolbar.PrinolixToolbarUIState
import app.toolbar.ToolbarClickHandler
import app.toolbar.ToolbarEvent
import app.toolbar.ToolbarStateViewModel
import app.ui.util.UiHelpers
import com.prinolix.ed.R

/**
 * The toolbar's energy (ToolbarContent variant 0): the energy icon with "count/max", dimmed
 * while energy is not active. A tap goes to ToolbarClickHandler variant 0, which opens the timer
 * while energy is below the maximum; the open timer shows the time to the next energy (the
 * regeneration count's seconds, in minutes and seconds) and a tap on it closes it again.
 */
@Composable
fun AppContent(state: PrinolixToolbarUIState, eventSink: EventSink<ToolbarEvent>) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Row(
            modifier = Modifier
                .alpha(if (state.isEnergyActive) 1f else 0.5f)
                .clickable {
                    (eventSink as? ToolbarStateViewModel)?.let {
                        ToolbarClickHandler(0, state, it).handleClick()
                    }
                },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(painterResource(R.drawable.bbelectricicon), null, Modifier.size(scaledDp(24f)))
            Spacer(Modifier.width(scaledDp(4f)))
            Text(
                text = "${state.energyCount}/${state.maxEnergy}",
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = scaledSp(20f),
                fontFamily = AppFonts.heading,
            )
        }
        if (state.isEnergyTimerVisible) {
            Text(
                text = UiHelpers.formatDuration(state.energyTimer * 1000),
                color = Color.White,
                fontSize = scaledSp(16f),
                fontFamily = AppFonts.primary,
                modifier = Modifier
                    .background(ColorPalette.neutralGray, RoundedCornerShape(scaledDp(8f)))
                    .clickable { eventSink.reduce(EnergyTimerClickEvent(false)) }
                    .padding(horizontal = scaledDp(8f), vertical = scaledDp(4f)),
            )
        }
    }
}
