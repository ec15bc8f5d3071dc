package app.quiz.frames

/**
 * Being this type makes startNextFrame build frames with isQuiz set true.
 */
data class QuizScenePractice(
    val bundles: List<QuizTask>,
    val chapterId: Int
) : ItemsProvider {
    override val items: List<QuizTask>
        get() = bundles
}
