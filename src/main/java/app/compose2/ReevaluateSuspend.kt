package app.compose2

import app.scene.state.CompositionLocalMap
import app.shared.ui.AppError
import app.ui.layout.DelegatingDensityScope

/**
 * Waits for the first down event; passes it to [AppError.update] when
 * [AppError.isVisible] holds, a primary button (0x21) is pressed and no change
 * is consumed, otherwise to [AppError.rebuild] when [AppError.isVisible] is false.
 */
class ReevaluateSuspend(
    private val viewModel: DialogueViewModel,
    private val repository: SceneContentRepository,
    private val localMap: CompositionLocalMap,
) : suspend (DelegatingDensityScope) -> Unit {
    override suspend operator fun invoke(scope: DelegatingDensityScope) {
        val state = AppError.awaitDown(scope)
        // The mask matches when either of its two bits is set.
        if (AppError.isVisible(state) && (state.buttons and 0x21) != 0) {
            if (state.changes.all { !it.isConsumed }) {
                AppError.update(scope, viewModel, repository, state)
                // Returning here skips the rebuild check. A visible event with a consumed change
                // does nothing, because rebuild requires isVisible to be false.
                return
            }
        }
        if (!AppError.isVisible(state)) {
            AppError.rebuild(scope, localMap, state)
        }
    }
}
