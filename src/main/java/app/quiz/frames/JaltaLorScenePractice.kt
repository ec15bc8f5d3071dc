/*
 * Supplies bundles; timer is seconds for the PracticeViewModel countdown, so 30 gives 30000 ms.
 */
package app.quiz.frames

import answers.AnswerListProvider

data class JaltaLorScenePractice(
    val bundles: List<AnswerListProvider>,
    val timer: Int
) : ItemsProvider {
    override fun getItems(): List<AnswerListProvider> =
        bundles
}
