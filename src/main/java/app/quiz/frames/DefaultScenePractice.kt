/*
 * Supplies practice bundles as items, with comboLength read by PracticeViewModel as the combo
 * limit.
 */
package app.quiz.frames

import answers.AnswerListProvider

data class DefaultScenePractice(
    val bundles: List<AnswerListProvider>,
    val comboLength: Int
) : ItemsProvider {
    override fun getItems(): List<AnswerListProvider> =
        bundles
}
