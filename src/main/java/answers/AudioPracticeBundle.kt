package answers

import com.prinolix.ed.domain.model.scene.practice.AudioPracticeTask

data class AudioPracticeBundle(
    val practiceFrames: List<Frame>,
    val audioPracticeTask: AudioPracticeTask
) : AnswerListProvider {
    /**
     * Only the frames are exposed as answer items, not audioPracticeTask.
     */
    override fun getItems(): List<Any?> {
        return practiceFrames
    }
}
