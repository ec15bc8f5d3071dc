package app.dialogue

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.components.adaptiveDp
import app.dialogue2.DialogueClickAction
import app.dialogue2.DialogueState

/**
 * A spoken frame's text on the improvement screen; a tap switches it between English and the
 * player's language (DialogueClickAction variant 0).
 */
@Composable
fun DialogueFrameView(modifier: Modifier, dialogueState: DialogueState) {
    Text(
        text = dialogueState.displayText.value ?: "",
        modifier = modifier.fillMaxWidth().padding(adaptiveDp(16f))
            .clickable(onClick = DialogueClickAction(dialogueState, 0)),
        color = Color.White,
        textAlign = TextAlign.Center,
    )
}
