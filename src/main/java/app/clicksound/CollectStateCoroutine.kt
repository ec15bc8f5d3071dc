package app.clicksound

import m0.c1_2
import app.ui.layout.o0_2
import app.ui.layout.y_2

class CollectStateCoroutine(
    private val loading: c1_2<Boolean>,
) : suspend (y_2) -> Unit {
    override suspend fun invoke(scope: y_2) {
        // A fresh CheckLoadingCoroutine shares the same loading state passed in here.
        val m = CheckLoadingCoroutine(loading)
        (scope as o0_2).M0(m)
    }
}
