/*
 * Frame content holding the improvement view model that FrameCallback's code 3 builds.
 */
package app.frame

import app.dialogue.ui.DialogueViewModel as PronunciationViewModel

data class PronunciationImprovementFrame(val viewModel : PronunciationViewModel) : FrameContent
