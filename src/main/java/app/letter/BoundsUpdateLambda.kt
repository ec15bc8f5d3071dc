package app.letter

import l2.b_2
import r1.q_2

class BoundsUpdateLambda(
    val density: b_2,
    val letterState: LetterState,
    val branch: Int
) : (q_2) -> Unit {
    // Converts the layout position to dp; only branch 1 keeps the result on the state.
    override fun invoke(it: q_2) {
        // Any non-zero branch, not only 1, overwrites offsetX and offsetY on every call; branch 0
        // computes both and drops them.
        when (branch) {
            0 -> {
                density.w0(androidx.compose.ui.layout.a_2.c(it).a)
                density.w0(androidx.compose.ui.layout.a_2.c(it).b)
            }
            else -> {
                letterState.offsetX = density.w0(androidx.compose.ui.layout.a_2.c(it).a)
                letterState.offsetY = density.w0(androidx.compose.ui.layout.a_2.c(it).b)
            }
        }
    }
}
