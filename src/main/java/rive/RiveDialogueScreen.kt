/*
 * Shows a dialogue screen driven by RiveDialogueViewModel: a crossfade keyed on its animation
 * state, followed by a clickable label that is present only while a Rive file is loaded.
 */
package rive

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.rive.RiveFileConfig
import app.ui.layout.ClickableLabel

@Composable
fun RiveDialogue(
    modifier: Modifier,
    viewModel: RiveDialogueViewModel
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Crossfades over 200 ms whenever the view model's animation state value changes.
        Crossfade(
            targetState = viewModel.animationState.value,
            animationSpec = tween(200)
        ) { }
    }
    // Reading the state value here means that setting it, including to null on reset, recomposes
    // this screen.
    val riveFile = viewModel.riveFileState.value?.riveFile
    if (riveFile != null) {
        // Errors while initialising the file are forwarded unchanged to the view model's event
        // callback.
        val riveFileConfig = RiveFileConfig(
            riveFile,
            onInitFileError = { viewModel.onEvent(it) }
        )
        ClickableLabel(
            onPlayBtnClick = {
                viewModel.reset()
            },
            riveFileConfig = riveFileConfig,
        )
    }
}
