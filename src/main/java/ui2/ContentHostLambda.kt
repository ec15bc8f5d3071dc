/*
 * Wraps StatusItem in a private composable, passing status, play and visibility flags and action
 * through unchanged.
 */
package ui2

import androidx.compose.runtime.Composable
import app.quiz.ui.AppUtils.StatusItem
import status.model.Status

@Composable
private fun ResultFrame(status: Status, isPlaying: Boolean, isVisible: Boolean, onAction: () -> Unit) {
    StatusItem(status, isPlaying, isVisible, onAction)
}
