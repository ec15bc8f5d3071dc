/*
 * Pairs practice frames with a video task; getItems returns only the frames, so the task stays
 * outside the items.
 */
package answers

import com.prinolix.ed.domain.model.scene.frame.BasePracticeFrame

import com.prinolix.ed.domain.model.scene.practice.VideoPracticeTask

data class VideoPracticeBundle(
    val practiceFrames: List<BasePracticeFrame>,
    val videoPracticeTask: VideoPracticeTask
) : AnswerListProvider {
    override fun getItems(): List<Any?> {
        return practiceFrames
    }
}
