package app.quiz.frames

/**
 * timer is multiplied by 1000 for the countdown, so 30 becomes 30000.
 */
data class JaltaLorScenePractice(
    val bundles: List<QuizTask>,
    val timer: Int
) : ItemsProvider {
    override val items: List<QuizTask>
        get() = bundles
}
