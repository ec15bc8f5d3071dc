package app.ui5

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import app.shared.ui.submitButton

class ClickableContentLambda(
    @JvmField val p1: Boolean,
    @JvmField val modifier: y0.Modifier,
    @JvmField val onClick: kotlin.jvm.functions.Function0<kotlin.Unit>,
    @JvmField val state: m0.c1_2,
    @JvmField val p2: Boolean,
    @JvmField val vis: Boolean,
    @JvmField val flags: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p: Any?, p2: Any?): Any? {
        // Re-invokes submitButton with every captured value unchanged; flags or 1 sets the lowest
        // bit before it passes through Q.
        submitButton(p1, modifier, onClick, state, this.p2, vis, p as m0.Composer, k6.j_2.Q(flags or 1))
        return Unit
    }
}
