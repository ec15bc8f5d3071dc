/*
 * Draws the recording status icon in a box 48 dp square with adaptive padding of 8 around it. The
 * state passed in chooses the icon. The ModeRight check mark is scaled by pulseAnimatable, which
 * RecordingStateCollector animates. Both values of mode run the same layout and icon choice.
 */
package app.dialogue.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import app.audio2.Mode
import app.audio2.ModeRight
import app.audio2.Recording
import app.components.adaptiveDp
import app.components.adaptiveSize
import app.audio3.DrawableImage as Image
import app.shared.ui.StatusIcon
import com.prinolix.ed.R

/**
 * Recording status icon: a volume indicator while recording, a pulsing check mark for [ModeRight]
 * and a microphone otherwise.
 */
internal class DialogueStatusContent(private val state: Mode, private val pulseAnimatable: Animatable<Float, AnimationVector1D>, private val mode: Int): @Composable () -> Unit {
    @Composable
    override operator fun invoke(){ renderStatusIcon() }

    @Composable
    private fun renderStatusIcon(){ if(mode==0) {
        // Padding is chained before size, so the 48 dp box sits inside the padding.
        val padded = Modifier.padding(adaptiveDp(8f))
        adaptiveSize(48f)
        Box(padded.size(48.dp), Alignment.Center){

            // Reading pulseAnimatable.value here recomposes the check mark on each animation
            // frame. The Recording branch passes the live speaking volume to StatusIcon.
            when(state){
                is Recording->StatusIcon(state.speakingVolume)
                 is ModeRight->Image(Modifier.scale(pulseAnimatable.value), R.drawable.ic_check)

                else-> Image(Modifier, R.drawable.ic_microphione)

            }
        }
    } else {
        val padded = Modifier.padding(adaptiveDp(8f))
        adaptiveSize(48f)
        Box(padded.size(48.dp), Alignment.Center){
            when(state){
                is Recording->StatusIcon(state.speakingVolume)
                 is ModeRight->Image(Modifier.scale(pulseAnimatable.value), R.drawable.ic_check)

                else-> Image(Modifier, R.drawable.ic_microphione)
            }
        }
    }

    }
}
