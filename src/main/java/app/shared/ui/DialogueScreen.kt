package app.shared.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.components.adaptiveDp
import app.player.ActionCallback
import app.player.ComposableRenderer
import app.player.PlaybackCoroutine
import app.player.SpeakingDialogueViewModel
import app.player.StartupCoroutine

/**
 * A speaking frame: header, the line shown in the bubble (a tap moves auto-play on or reveals /
 * closes the bubble, ActionCallback kind 2) and the record button. While shown it follows the
 * record hint (StartupCoroutine) and the sound switch (PlaybackCoroutine).
 */
@Composable
fun SpeakingDialogueViewModel.dialogueScreen(modifier: Modifier) {
    Column(modifier.clickable { ActionCallback(this, 2)() }, horizontalAlignment = Alignment.CenterHorizontally) {
        ComposableRenderer(this@dialogueScreen, Modifier, 0)()
        Text(
            text = displayedText.value ?: "",
            modifier = Modifier.padding(adaptiveDp(16f)),
            color = Color.White,
        )
        ComposableRenderer(this@dialogueScreen, Modifier, 2)()
    }
    LaunchedEffect(this) { StartupCoroutine(this@dialogueScreen).run() }
    LaunchedEffect(this) { PlaybackCoroutine(this@dialogueScreen).run() }
}
