package app.quiz.frames

/**
 * comboLength becomes the combo limit for each frame built in startNextFrame.
 */
data class DefaultScenePractice(
    val bundles: List<QuizTask>,
    val comboLength: Int
) : ItemsProvider {
    override val items: List<QuizTask>
        get() = bundles
}
