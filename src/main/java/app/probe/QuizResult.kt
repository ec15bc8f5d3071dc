package app.probe

import ja.a_2
import app.quiz.result2.JaltaLorState

data class QuizResult(val viewModel: JaltaLorState) : QuizFrame {
    /**
     * The wrapped JaltaLorState itself is returned as the probe result.
     */
    override fun getProbeResult(): a_2 = viewModel
}
