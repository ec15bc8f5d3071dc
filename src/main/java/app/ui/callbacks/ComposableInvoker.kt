/*
 * Wraps a stored content value, a boolean and two ints as a two-argument function. When called
 * with an m0.k_2 and a number, it casts content to the type the chosen variant expects and
 * forwards everything to one of six callees.
 */
package app.ui.callbacks

import app.quiz.ui.u_2

import h40.g0_2

import kotlin.jvm.internal.Lambda

class ComposableInvoker : Lambda<Any?>, (Any?, Any?) -> Any? {
    val variant: Int
    val content: Any?
    val enabled: Boolean
    val widthDp: Int
    val heightDp: Int

    constructor(
        content: Any?,
        enabled: Boolean,
        widthDp: Int,
        heightDp: Int,
        variant: Int,
    ) : super(2) {
        this.variant = variant
        this.content = content
        this.enabled = enabled
        this.widthDp = widthDp
        this.heightDp = heightDp
    }

    /**
     * Fills the same fields as the first constructor, with enabled and content swapped in the
     * parameter list and content required to be a d10.e_2.
     */
    constructor(
        enabled: Boolean,
        content: d10.e_2,
        widthDp: Int,
        heightDp: Int,
        variant: Int,
    ) : super(2) {
        this.variant = variant
        this.enabled = enabled
        this.content = content
        this.widthDp = widthDp
        this.heightDp = heightDp
    }

    operator fun invoke(composer: m0.k_2, arg1: Int) {
        when (variant) {
            0 -> {
                // Variant 0 passes widthDp with its lowest bit forced on, so 6 becomes 7 and 7
                // stays 7. Variants 1 to 4 and the default branch pass that same value through
                // k6.j_2.Q first. heightDp is always forwarded unchanged.
                g0_2.c(enabled, content as () -> Unit, composer, widthDp or 1, heightDp)
            }
            1 -> {
                ez.d_2.J(content as ao.d_2, enabled, composer, k6.j_2.Q(widthDp or 1), heightDp)
            }
            2 -> {
                u6.b_2.o(content as lg.e_2, enabled, composer, k6.j_2.Q(widthDp or 1), heightDp)
            }
            3 -> {
                u_2.d(content as y0.l_2, enabled, composer, k6.j_2.Q(widthDp or 1), heightDp)
            }
            4 -> {
                lh.c_2.a(
                    enabled,
                    content as (m0.k_2, Int) -> Unit,
                    composer,
                    k6.j_2.Q(widthDp or 1),
                    heightDp
                )
            }
            else -> {
                // Any variant other than 0 to 4 lands here, so content must then be an nh.b_2 or
                // the cast throws.
                g0_2.L(content as nh.b_2, enabled, composer, k6.j_2.Q(widthDp or 1), heightDp)
            }
        }
    }

    /**
     * A first argument that is not an m0.k_2, or a second that is not a Number, throws
     * ClassCastException; the result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        invoke(p1 as m0.k_2, (p2 as Number).toInt())
        return Unit
    }
}
