/*
 * Composable wrapper that hands a Long progress value straight to ProgressDisplay.show.
 */
package app.action

import androidx.compose.runtime.Composable
import app.progress.ProgressDisplay

@Composable
fun ProgressIndicatorContent(progress: Long) {
    ProgressDisplay.show(progress = progress)
}
