package app.quiz.frames

/**
 * Holds only bundles; startNextFrame treats it as non-quiz practice.
 */
data class TheoryRePractice(
    val bundles: List<QuizTask>
) : ItemsProvider {
    override val items: List<QuizTask>
        get() = bundles
}
