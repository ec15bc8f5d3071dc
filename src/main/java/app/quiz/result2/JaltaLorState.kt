/*
 * ViewModel that holds a completed result, a confetti flag, and callbacks for retry, next question
 * and exit.
 */
package app.quiz.result2

import app.scene.state2.CompletedJaltaLorResult
import androidx.lifecycle.ViewModel

class JaltaLorState(
    val jaltaLorResult: CompletedJaltaLorResult,
    val onRetry: () -> Unit,
    val onNextQuestion: () -> Unit,
    val onExit: () -> Unit,
    val showConfetti: Boolean
) : ViewModel()
