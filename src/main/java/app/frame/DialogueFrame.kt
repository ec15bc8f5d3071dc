/*
 * Frame content that carries a dialogue frame's state.
 */
package app.frame

import dialogue.frame.DialogueFrameState

data class DialogueFrame(
    val viewModel : DialogueFrameState,
) : FrameContent
