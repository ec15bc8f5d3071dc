/*
 * Picks the composable for a dialogue frame: variant 0 draws DialogueFrameView and any other value
 * draws DialogueFrameControls, both with the same modifier and DialogueState.
 */
package app.dialogue2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dialogue.DialogueFrameControls
import app.dialogue.DialogueFrameView

internal class DialogueContentLambda(
    private val modifier: Modifier,
    private val dialogueState: DialogueState,
    private val variant: Int,
) {

    @Composable
    fun content() {
        when (variant) {
            0 -> DialogueFrameView(modifier, dialogueState)
            else -> DialogueFrameControls(modifier, dialogueState)
        }
    }

}
