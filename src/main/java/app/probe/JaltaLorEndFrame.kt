/*
 * A quiz frame whose probe result is the wrapped QuizResultState.
 */
package app.probe

import androidx.lifecycle.ViewModel
import app.quiz.result.QuizResultState

data class JaltaLorEndFrame(val viewModel: QuizResultState) : QuizFrame {
    override fun getProbeResult(): ViewModel = viewModel
}
