/*
 * Frame content wrapping a PronunciationState, such as FrameCallback builds for results.
 */
package app.frame

import pronunciation.ui.PronunciationState

data class PronunciationResultFrame(val viewModel : PronunciationState) : FrameContent
