package app.expand

import v.c0_2
import w6.i_2

internal class ExpandIconRotation constructor(
    private val rotation: v.e_2<Float, *>,
    private val owner: ExpandableSection,
) {
    /**
     * Reads expanded when called, so call it after toggling. The target is 180 when expanded and 0
     * otherwise.
     */
    suspend fun animate() {
        rotation.d(
            if (owner.expanded.value) 180f else 0f,
            i_2.P1(100, 0, c0_2.b),
        )
    }
}
