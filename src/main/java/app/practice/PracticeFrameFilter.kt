/*
 * Decides whether a practice frame may be chosen for the class at classList[index]. When its class
 * maps to exactly one task, only the class match counts; otherwise excluded class-and-task pairs
 * and ids already in frames are also rejected.
 */
package app.practice

import com.prinolix.ed.domain.model.scene.frame.BasePracticeFrame
import gameplay.DistinctGameType
import kotlin.reflect.KClass

class PracticeFrameFilter(
    private val taskMap: LinkedHashMap<KClass<out Any>, List<Any>>, private val classList: List<Any>,
    private val index: Int, private val excludedTasks: ArrayList<Any>, private val frames: ArrayList<BasePracticeFrame>
) : (BasePracticeFrame) -> Boolean {

    override fun invoke(frame: BasePracticeFrame): Boolean {
        // A class missing from taskMap gives null here, so it takes the stricter else branch.
        return if (taskMap[frame::class]?.size == 1) {
            frame::class == classList[index]
        } else {
            val task = frame.task?.tasks?.firstOrNull()
            !excludedTasks.contains(DistinctGameType(frame::class, task))
                && frame::class == classList[index]
                && frames.none { it.id == frame.id }
        }
    }
}
