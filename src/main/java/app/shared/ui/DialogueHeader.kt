package app.shared.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.components.adaptiveDp
import app.player.ActionCallback
import app.player.SpeakingDialogueViewModel

/**
 * The speaking bubble's header: the speaker's name (subtitle); a tap switches the bubble between
 * English and the player's language (ActionCallback kind 0).
 */
@Composable
fun SpeakingDialogueViewModel.dialogueHeader(modifier: Modifier) {
    Text(
        text = subtitle.value ?: "",
        modifier = modifier.padding(adaptiveDp(8f)).clickable { ActionCallback(this, 0)() },
        color = Color.White,
    )
}
