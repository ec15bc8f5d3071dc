/*
 * Draws a centred row of small dots, one for each entry of the view model's items. It reads
 * progressCount while composing, so the row recomposes as progress changes.
 */
package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.dialogue.ui.DialogueViewModel

/**
 * The improvement screen's header: one dot a frame, filled up to the page the player is on
 * (progressCount counts from 1).
 */
@Composable
fun SceneContent(modifier: Modifier, viewModel: DialogueViewModel) {
    Row(
        modifier.fillMaxWidth().padding(adaptiveDp(8f)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        viewModel.items.indices.forEach { index ->
            val reached = index < viewModel.progressCount.value
            Box(
                Modifier.padding(adaptiveDp(4f)).size(adaptiveDp(8f))
                    .background(if (reached) Color.White else Color(0x66FFFFFF), CircleShape)
            )
        }
    }
}
