package app.events3

import k40.l0_2
import q6.g_2

class BackgroundEventSource {
    val eventFlow: l0_2 = g_2.g(
        0,
        10,
        j40.a_2.DROP_LATEST,
        1
    )

    /**
     * Fire-and-forget: the value returned by f is not checked, so callers never suspend here.
     */
    fun emitRequireBackground(image: String?, blurred: Boolean, blurDensity: Priority) {
        eventFlow.f(RequireBackground(image, blurred, blurDensity))
    }
}
