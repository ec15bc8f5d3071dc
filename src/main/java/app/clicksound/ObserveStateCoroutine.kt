package app.clicksound

import m0.c1_2
import app.ui.layout.y_2

class ObserveStateCoroutine(
    private val loading: c1_2<Boolean>,
) : suspend (y_2) -> Unit {
    override suspend fun invoke(scope: y_2) {
        // Outer layer of ObserveState, CollectState and CheckLoading, which all share one loading
        // state.
        val n = CollectStateCoroutine(loading)
        kotlin.jvm.internal.o_2.s(scope, n)
    }
}
