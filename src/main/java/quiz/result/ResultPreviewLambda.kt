/*
 * A Composer-taking callable that renders AppError.renderContent when mode is 0 and
 * AppError.renderFooter for any other mode. It passes flags with the lowest bit set through
 * ComposeUtils.updateChangedFlags.
 */
package quiz.result

import app.shared.ui.AppError
import app.ui.layout.ComposeUtils
import androidx.compose.runtime.Composer

class ResultPreviewLambda(
    private val state: QuizResultState,
    private val flags: Int,
    private val mode: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, bits: Int) {
        when (mode) {
            0 -> AppError.renderContent(state, composer, ComposeUtils.updateChangedFlags(flags or 1))
            else -> AppError.renderFooter(state, composer, ComposeUtils.updateChangedFlags(flags or 1))
        }
    }
}
