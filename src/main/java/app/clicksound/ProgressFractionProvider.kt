package app.clicksound

import app.ui.actions.l_2
import app.ui.actions.v_2
import app.ui.actions.x_2
import app.ui.actions.y_2
import e10.k0_2

class ProgressFractionProvider(
    private val layoutInfo: v_2,
    private val weight: Float,
    private val kind: Int,
) : () -> Float {

    val fraction: Float
        get() {
            var f = 0.0f
            val f1 = weight
            when (kind) {
                0 -> {
                    val x = layoutInfo as x_2
                    val y = k0_2.S(x.g) as l_2 as y_2
                    val i = y.o + y.p
                    val i1 = x.j - 1
                    // Yields 0 only when the entry's a is j − 1 and o + p equals i. Otherwise it
                    // yields the full weight.
                    return (if (y.a != i1 || i != x.i) 1.0f else f) * f1
                }
                else -> {
                    val g = (layoutInfo as x_2).g
                    // Yields the full weight once the J entry has a nonzero a or o, and 0 while
                    // both are zero.
                    return ((k0_2.J(g) as l_2 as y_2).a != 0 ||
                            (k0_2.J(g) as l_2 as y_2).o != 0).let { if (it) 1.0f else f } * f1
                }
            }
        }

    override fun invoke(): Float = fraction
}
