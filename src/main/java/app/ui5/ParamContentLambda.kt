package app.ui5

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import m0.Composer
import app.shared.ui.cloudIcon

class ParamContentLambda(
    @JvmField val p1: Boolean,
    @JvmField val modifier: y0.Modifier,
    @JvmField val p2: Int,
    @JvmField val p3: Float,
    @JvmField val flags: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p: Any?, p2: Any?): Any? {
        // Re-invokes cloudIcon with the captured arguments; flags or 1 sets the lowest bit before
        // Q.
        cloudIcon(p1, modifier, this.p2, p3, p as Composer, k6.j_2.Q(flags or 1))
        return Unit
    }
}
