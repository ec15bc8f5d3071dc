package grouping

import com.prinolix.ed.domain.model.scene.frame.BasePracticeFrame
import gameplay.DistinctGameType

/**
 * The distinct game kinds among the frames, in first-seen order: a kind is the frame's class plus
 * its first task (null when the frame has no tasks).
 */
fun List<BasePracticeFrame>.toDistinctGameTypes(): List<DistinctGameType> =
    map { DistinctGameType(it::class, it.task?.tasks?.firstOrNull()) }.distinct()
