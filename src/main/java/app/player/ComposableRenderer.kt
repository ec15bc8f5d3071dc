/*
 * Wraps one of three composables as a composable function object, each drawn with the given
 * Modifier. Kind 0 draws the dialogue header, kind 1 the dialogue screen, and any other kind the
 * microphone permission.
 */
package app.player

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.shared.ui.dialogueHeader
import app.shared.ui.dialogueScreen
import app.shared.ui.microphonePermission

class ComposableRenderer(
    private val owner: SpeakingDialogueViewModel,
    private val state: Modifier,
    private val kind: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        when (kind) {
            0 -> owner.dialogueHeader(state)
            1 -> owner.dialogueScreen(state)
            else -> owner.microphonePermission(state)
        }
    }

}
