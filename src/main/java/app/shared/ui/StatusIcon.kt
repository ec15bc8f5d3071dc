package app.shared.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.audio3.DrawableImage
import com.prinolix.ed.R

/**
 * The record button while the player speaks: the microphone over a circle that grows with the
 * speaking volume. The volume is the peak 16-bit sample of the last read (MicrophoneAudioStream),
 * so 32767 fills the 48 dp button.
 */
@Composable
fun StatusIcon(volume: Int) {
    Box(contentAlignment = Alignment.Center) {
        pulseCircle(volume.coerceIn(0, 32767) / 32767f, 48)
        DrawableImage(Modifier, R.drawable.ic_microphione)
    }
}
