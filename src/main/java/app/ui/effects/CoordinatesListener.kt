package app.ui.effects

import kotlin.jvm.functions.Function1
import z1.c0_2

// Ignores the result it receives.
object CoordinatesListener : Function1<c0_2, Unit> {
    /**
     * Being an object, one instance serves every caller, and invoking it has no effect.
     */
    override fun invoke(
        it: c0_2,
    ) {
        Unit
    }

}
