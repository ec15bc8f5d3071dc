package app.probe

import ja.a_2
import app.pronunciation.ui.StatusViewModel

data class PronunciationConfirmationType(val viewModel: StatusViewModel) : QuizFrame {
    /**
     * The wrapped StatusViewModel itself is returned as the probe result.
     */
    override fun getProbeResult(): a_2 = viewModel
}
