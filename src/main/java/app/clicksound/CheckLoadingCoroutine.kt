package app.clicksound

import m0.c1_2
import app.ui.layout.k_2
import app.ui.layout.l0_2
import app.ui.layout.s_2
import app.ui.content2.r3_2

class CheckLoadingCoroutine(
    private val loading: c1_2<Boolean>,
) : suspend (l0_2) -> Unit {
    override suspend fun invoke(start: l0_2) {
        r3_2.c(start, 2)
        var o: Any = l0_2.b(start)
        // Reads again from start while some entry has d set and none has m.a; otherwise the loop
        // stops.
        while (true) {
            val k = o as k_2
            val a1 = k.a as Iterable<*>
            if (a1.any { (it as s_2).m.a }) break
            val a2 = k.a as Iterable<*>
            if (a2.any { (it as s_2).d }) {
                o = l0_2.b(start)
                continue
            }
            break
        }
        // This runs on every exit from the loop, so loading always ends false.
        loading.value = false
    }
}
