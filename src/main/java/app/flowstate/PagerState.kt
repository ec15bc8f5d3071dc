/*
 * Groups two flags with a count state, and hands that same count state to CheckpointList.
 */
package app.flowstate

import androidx.compose.runtime.mutableStateOf
import app.ui.compose2.CheckpointList

class PagerState(threshold: Int) {
    val isExpanded = mutableStateOf(true)
    val isEnabled = mutableStateOf(true)
    val count = mutableStateOf(0)
    val counter = CheckpointList(threshold, count)
}
