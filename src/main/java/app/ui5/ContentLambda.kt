package app.ui5

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import m0.Composer
import app.shared.ui.cloudDecorations

class ContentLambda(
    @JvmField val modifier: y0.Modifier,
    @JvmField val p1: Boolean,
    @JvmField val p2: Boolean,
    @JvmField val flags: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p: Any?, p2: Any?): Any? {
        // Re-invokes cloudDecorations with the captured arguments; flags or 1 sets the lowest bit
        // before Q.
        cloudDecorations(modifier, this.p1, this.p2, p as Composer, k6.j_2.Q(this.flags or 1))
        return Unit
    }
}
