/*
 * Lays out a dialogue frame's controls as one row of three evenly spaced, vertically centred
 * items, all read from or acting on a single DialogueState.
 */
package app.dialogue

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.audio3.DrawableImage
import app.components.adaptiveDp
import app.dialogue2.DialogueClickAction
import app.dialogue2.DialogueState
import com.prinolix.ed.R
import kotlin.math.roundToInt

/**
 * Under a spoken frame: listen to the reference speech (variant 1), the frame's pronunciation
 * score, and listen to the player's own recording (variant 2).
 */
@Composable
fun DialogueFrameControls(modifier: Modifier, dialogueState: DialogueState) {
    Row(
        modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both buttons are the same 32 adaptive-dp square and differ only in icon and
        // DialogueClickAction variant, so the variant number alone decides which speech the tap
        // plays.
        DrawableImage(
            Modifier.size(adaptiveDp(32f)).clickable(onClick = DialogueClickAction(dialogueState, 1)),
            R.drawable.ic_play
        )
        // The score is rounded to the nearest whole percent, so 86.5 shows as "87%" and 86.4 as
        // "86%".
        Text(text = "${dialogueState.pronunciationScore.value.roundToInt()}%", color = Color.White)
        DrawableImage(
            Modifier.size(adaptiveDp(32f)).clickable(onClick = DialogueClickAction(dialogueState, 2)),
            R.drawable.ic_sound_on
        )
    }
}
