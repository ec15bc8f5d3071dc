package answers

import com.prinolix.ed.domain.model.scene.practice.LongTextPracticeTask

/**
 * Supplies practiceFrames for AnswerListProvider and carries one long text task.
 */
data class TextPracticeBundle(
    override val practiceFrames: List<DialogueFrame>,
    val longTextTask: LongTextPracticeTask
) : AnswerListProvider
