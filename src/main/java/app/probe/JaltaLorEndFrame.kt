package app.probe

import ja.a_2
import app.quiz.result.QuizResultState

data class JaltaLorEndFrame(val viewModel: QuizResultState) : QuizFrame {
    /**
     * The wrapped QuizResultState itself is returned as the probe result.
     */
    override fun getProbeResult(): a_2 = viewModel
}
