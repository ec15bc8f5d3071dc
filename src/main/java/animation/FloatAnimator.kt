package animation

import app.ui.content2.a1_2
import app.ui.content2.o2_2

class FloatAnimator(
    val dragState: y.h_2,
    val lazyListState: e0.f0_2
) : a1_2 {

    /**
     * dyRaw is passed through unchanged, and the result is whatever dragState returns.
     */
    override suspend fun a(
        dragScope: o2_2,
        dyRaw: Float
    ): Float {

        // Delegates to dragState, passing a callback bound to this instance.
        return this.dragState.d(dragScope, dyRaw, s.x_2(this, 16))

    }
}
