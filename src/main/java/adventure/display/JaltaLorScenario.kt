/*
 * Scene state for one JaltaLor quiz scene with its first and last position flags and its timer,
 * compared and hashed over all four fields.
 */
package adventure.display

import app.scene.JaltaLorScene
import app.scene.SceneContentItem

class JaltaLorScenario(
    val sceneData: JaltaLorScene,
    val isLastInQuiz: Boolean,
    val isFirstInQuiz: Boolean,
    val sceneTimer: Int
) : SceneUiState {

    override val specState: SceneContentItem = sceneData

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is JaltaLorScenario -> false

        sceneData != other.sceneData -> false
        isLastInQuiz != other.isLastInQuiz -> false
        isFirstInQuiz != other.isFirstInQuiz -> false
        sceneTimer != other.sceneTimer -> false

        else -> true
    }

    /**
     * Each field is folded in as 31*h + next. On the JVM a Boolean hashes to 1231 for true and
     * 1237 for false, and the Int timer adds its own value, so a timer of 30 adds 30 in the last
     * step.
     */
    override fun hashCode() = sceneData.hashCode()
        .let { 31 * it + isLastInQuiz.hashCode() }
        .let { 31 * it + isFirstInQuiz.hashCode() }
        .let { 31 * it + sceneTimer.hashCode() }

    override fun toString() =
        "JaltaLorScenario(sceneData=$sceneData, isLastInQuiz=$isLastInQuiz, isFirsInQuiz=$isFirstInQuiz, sceneTimer=$sceneTimer)"
}
