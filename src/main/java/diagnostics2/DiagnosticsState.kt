/*
 * Holds one diagnostics element, its optional action callback and a Compose expanded flag.
 */
package diagnostics2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import settings.DiagnosticsElement
import app.ui5.UiCallbackFunction

class DiagnosticsState(
    val diagnosticsElement: DiagnosticsElement,
    onAction: UiCallbackFunction?,
) {
    /**
     * Star projections hide the parameter type, so callers must cast before invoking this
     * callback.
     */
    val onAction: Function1<*, *>? = onAction

    /**
     * Starts collapsed; writing the value recomposes any composable reading it.
     */
    val expanded: MutableState<Boolean> = mutableStateOf(false)
}
