/*
 * Predicate that rejects a practice frame whose last theory id, runtime class or id is excluded,
 * or which is a DalleRioFrameData; anything else passes.
 */
package gameplay

import answers.GameLinkedTheory
import com.prinolix.ed.domain.model.scene.frame.BasePracticeFrame
import com.prinolix.ed.domain.model.scene.frame.DalleRioFrameData
import kotlin.reflect.KClass

class PracticeFrameFilter(
    private val kind: Int,
    private val excludedTheoryIds: List<Int?>,
    private val excludedFrameTypes: List<KClass<*>>,
    private val excludedFrames: List<BasePracticeFrame>,
) : (BasePracticeFrame) -> Boolean {
    override fun invoke(frame: BasePracticeFrame): Boolean {
        return when (kind) {
            0 -> accepts(frame)
            else -> accepts(frame)
        }
    }

    fun accepts(frame: BasePracticeFrame): Boolean {
        // Only the last linked theory counts; a frame without theories gets a null id.
        val theory: GameLinkedTheory? = frame.theory?.lastOrNull()
        val theoryId: Int? = theory?.id

        // A null id is blocked only when the list holds null.
        val theoryBlocked: Boolean = theoryId in excludedTheoryIds
        if (theoryBlocked) return false
        val frameType: KClass<out BasePracticeFrame> = frame::class
        val frameTypeBlocked: Boolean = frameType in excludedFrameTypes
        if (frameTypeBlocked) return false
        // Existing frames are matched by id only.
        return frame !is DalleRioFrameData && excludedFrames.none { existing -> existing.id == frame.id }
    }
}
