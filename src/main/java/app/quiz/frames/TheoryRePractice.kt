/*
 * Supplies bundles only; PracticeViewModel gives it its own fixed combo length.
 */
package app.quiz.frames

import answers.AnswerListProvider

data class TheoryRePractice(
    val bundles: List<AnswerListProvider>
) : ItemsProvider {
    override fun getItems(): List<AnswerListProvider> =
        bundles
}
