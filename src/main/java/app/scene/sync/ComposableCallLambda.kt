/*
 * Two-argument lambda that casts its arguments to a Composer and an Int, then renders state with
 * QuizResultContent when kind is 0 or QuizResultScreen otherwise, passing k6.j_2.Q(flags or 1).
 */
package app.scene.sync

import kotlin.jvm.internal.Lambda
import m0.Composer
import quizscreens.QuizResultContent
import quizscreens.QuizResultScreen

class ComposableCallLambda(
    val state: QuizState,
    val flags: Int,
    val kind: Int,
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    fun render(composer: Composer, changed: Int) {
        when (kind) {
            // `flags or 1` sets bit 0 and leaves the other bits as they are, so flags 4 becomes 5
            // and flags 5 stays 5.
            0 -> QuizResultContent(state, composer, k6.j_2.Q(flags or 1))
            else -> QuizResultScreen(state, composer, k6.j_2.Q(flags or 1))
        }
    }

    override fun invoke(obj0: Any?, obj1: Any?) {
        render(obj0 as Composer, (obj1 as Number).toInt())
    }
}
