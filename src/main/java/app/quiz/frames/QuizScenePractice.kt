/*
 * Supplies quiz bundles; PracticeViewModel treats it as a quiz with a fixed combo length.
 */
package app.quiz.frames

import answers.AnswerListProvider

data class QuizScenePractice(
    val bundles: List<AnswerListProvider>,
    val chapterId: Int
) : ItemsProvider {
    override fun getItems(): List<AnswerListProvider> =
        bundles
}
