package app.shared

import androidx.work.Data

/**
 * Progress reported for the work spec with the given id.
 *
 * @property workSpecId id of the work spec whose [progress] is tracked.
 * @property progress progress data of that work spec.
 */
class WorkProgress(
    @JvmField val workSpecId: String,
    @JvmField val progress: Data
)
