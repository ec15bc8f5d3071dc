/*
 * A quiz frame that returns its wrapped StatusViewModel as the probe result, typed as Any.
 */
package app.probe

import androidx.lifecycle.ViewModel
import app.pronunciation.ui.StatusViewModel

data class PronunciationConfirmationType(val viewModel: StatusViewModel) : QuizFrame {
    override fun getProbeResult(): Any = viewModel
}
