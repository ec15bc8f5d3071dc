package app.probe

import androidx.lifecycle.ViewModel
import app.quiz.result2.JaltaLorState

data class QuizResult(val viewModel: JaltaLorState) : QuizFrame {
    /**
     * The wrapped JaltaLorState itself is returned as the probe result.
     */
    override fun getProbeResult(): ViewModel = viewModel
}
