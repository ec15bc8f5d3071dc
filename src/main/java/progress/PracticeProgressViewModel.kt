package progress

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

/**
 * The practice progress bar: totalCount frames across all bundles, completedCount of them done.
 */
class PracticeProgressViewModel(val totalCount: Int) {
    val completedCount: MutableIntState = mutableIntStateOf(0)
}
