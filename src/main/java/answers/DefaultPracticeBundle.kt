/*
 * Wraps practice frames alone; getItems returns that same list as the items.
 */
package answers

import com.prinolix.ed.domain.model.scene.frame.BasePracticeFrame

data class DefaultPracticeBundle(
    val practiceFrames: List<BasePracticeFrame>
) : AnswerListProvider {
    override fun getItems(): List<Any?> {
        return practiceFrames
    }
}
