/*
 * Picks the composable for the toolbar body: variant 0 renders AppContent and any other variant
 * renders ToggleCard, both with the same state and sink.
 */
package app.toolbar

import androidx.compose.runtime.Composable
import app.components.AppContent
import app.components.ToggleCard

class ToolbarContent(
    private val variant: Int,
    private val state: PrinolixToolbarUIState,
    private val eventSink: EventSink<ToolbarEvent>,
) {
    @Composable
    fun render() {
        when (variant) {
            0 -> {
                AppContent(state = state, eventSink = eventSink)
            }

            else -> {
                ToggleCard(state = state, eventSink = eventSink)
            }
        }
    }
}
