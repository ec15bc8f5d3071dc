package app.compose2

import app.shared.ui.AppError
import app.ui.layout.DelegatingDensityScope
import app.ui.layout.MeasureMode

/**
 * Awaits events in the [MeasureMode.Initial] pass forever and reports
 * the negation of [AppError.isVisible] for each one to [onEvent].
 */
class CollectUntilEmpty(private val onEvent: Function1<Any?, Unit>) : suspend (DelegatingDensityScope) -> Unit {
    override suspend operator fun invoke(scope: DelegatingDensityScope) {
        var state = scope.awaitMainThread(MeasureMode.Initial)
        // This loop has no exit condition; it ends only when awaitMainThread or onEvent throws,
        // such as on cancellation.
        while (true) {
            onEvent.invoke(!AppError.isVisible(state))
            state = scope.awaitMainThread(MeasureMode.Initial)
        }
    }
}
