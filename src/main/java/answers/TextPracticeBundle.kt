/*
 * Bundles a list of practice frames with one long text task and exposes the frames through
 * AnswerListProvider.
 */
package answers

import com.prinolix.ed.domain.model.scene.frame.BasePracticeFrame
import com.prinolix.ed.domain.model.scene.practice.LongTextPracticeTask

data class TextPracticeBundle(
    val practiceFrames: List<BasePracticeFrame>,
    val longTextTask: LongTextPracticeTask
) : AnswerListProvider {
    /**
     * Only the frames become items; longTextTask is never part of this list.
     */
    override fun getItems(): List<Any?> {
        return practiceFrames
    }
}
