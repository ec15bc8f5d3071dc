/*
 * Pairs practice frames with an audio practice task; getItems returns only the frames, so the task
 * is never among the items.
 */
package answers

import com.prinolix.ed.domain.model.scene.frame.BasePracticeFrame

import com.prinolix.ed.domain.model.scene.practice.AudioPracticeTask

data class AudioPracticeBundle(
    val practiceFrames: List<BasePracticeFrame>,
    val audioPracticeTask: AudioPracticeTask
) : AnswerListProvider {
    override fun getItems(): List<Any?> {
        return practiceFrames
    }
}
