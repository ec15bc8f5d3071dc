/*
 * Stores a fixed set of arguments and, each time it is called with a composer, replays them into
 * lz.h_2.d or lz.h_2.k depending on variant. Both targets receive the same arguments except for
 * the type that variantArg is cast to.
 */
package animation

import a0.z0_2

// Re-invokes lz.h_2.d or lz.h_2.k with the captured arguments, chosen by variant.
class ContentInvoker(
    val modifier: e0.f0_2,
    val contentAlignment: y0.l_2,
    val propagateMinConstraints: z0_2,
    val content: e0.i_2,
    val count: Int,
    val offset: Float,
    val variantArg: Any?,
    val dragState: y.h_2,
    val firstSwitch: Boolean,
    val secondSwitch: Boolean,
    val mapper: Function1<Any?, Unit>,
    val options: n1.a_2,
    val spec: q10.m_2,
    val flags: Int,
    val flags1: Int,
    val mask: Int,
    val variant: Int) : Function2<m0.k_2, Int, Unit> {

    fun render(composer: m0.k_2, changed: Int) {
        // Variant 0 selects the first target, and every other value, negatives included, falls
        // through to the second.
        when (this.variant) {
            // variantArg must be a y0.b_2 here or the cast throws, and flags has its lowest bit
            // set before going through k6.j_2.Q.
            0 -> lz.h_2.d(
                this.modifier,
                this.contentAlignment,
                this.propagateMinConstraints, this.content, this.count, this.offset, this.variantArg as y0.b_2, this.dragState, this.firstSwitch
                , this.secondSwitch, this.mapper, this.options, this.spec, composer, k6.j_2.Q(this.flags or 1), k6.j_2.Q(this.flags1), this.mask
            )
            else -> {
                // Here variantArg must be a y0.a_2 instead.
                lz.h_2.k(
                    this.modifier,
                    this.contentAlignment,
                    this.propagateMinConstraints, this.content, this.count, this.offset, this.variantArg as y0.a_2, this.dragState, this.firstSwitch
                    , this.secondSwitch, this.mapper, this.options, this.spec, composer, k6.j_2.Q(this.flags or 1), k6.j_2.Q(this.flags1), this.mask
                )
            }
        }

    }

    /**
     * Callers of the function type arrive here and are forwarded to render.
     */
    override fun invoke(composer: m0.k_2, changed: Int) {
        render(composer, changed)
    }
}
