package app.clicksound

import app.ui.actions.l_2
import app.ui.actions.x_2
import app.ui.actions.y_2
import e10.k0_2
import g1.e_2
import m0.h3_2
import t1.d0_2
import app.compose4.k2_2
import app.ui.content2.m2_2
import kotlin.Unit

/**
 * Draws a 6 by 34 rounded thumb whose second coordinate follows a progress fraction; kind chooses
 * where that fraction comes from.
 */
class DrawProgressBar(
    private val progress: m2_2,
    private val alpha: h3_2<*>,
    private val kind: Int,
) : (e_2) -> Unit {

    override fun invoke(p1: e_2) {
        drawProgress(p1)
    }

    fun drawProgress(e: e_2) {
        when (kind) {
            0 -> {
                val d = e as d0_2
                val progressValue: Float
                d.a()
                val progressProvider = progress as k2_2
                // The thumb is drawn while e() is true or alpha is still above zero, so it can
                // fade out after e() turns false.
                if (progressProvider.e() || (alpha.value as Number).toFloat() > 0f) {
                    progressValue = progressProvider.g().toFloat() / progressProvider.d.f()
                    val cornerRadius: Long = h40.g0_2.m(d.w(15f), d.w(15f))
                    val width = 6f
                    // The second coordinate is (b − 34) × progress, so at progress 1 the thumb
                    // ends exactly at b. With b 500 and progress 0.5 it starts at 233.
                    g1.g_2.y(
                        e,
                        androidx.compose.ui.graphics.a_2.d(4294636240L),
                        ez.c_2.O(
                            d1.f_2.d(d.d()) - d.w(width) - d.w(4f),
                            d1.f_2.b(d.d()) * progressValue - d.w(34f) * progressValue,
                        ),
                        kotlin.jvm.internal.o_2.b(d.w(width), d.w(34f)),
                        cornerRadius,
                        null,
                        (alpha.value as Number).toFloat(),
                        208,
                    )
                }
                // Returning here stops kind 0 from also running the list-based branch below.
                return
            }
        }
        val d2 = e as d0_2
        val progressValue2: Float
        d2.a()
        val progressProvider2 = progress as b0.g0_2
        val progressState = k0_2.L((progressProvider2.k() as x_2).g) as l_2?
        if ((progressProvider2.e() || (alpha.value as Number).toFloat() > 0f) && progressState != null) {
            // The fraction is the entry's a divided by j minus the size of g. Nothing is drawn
            // when the entry is null.
            progressValue2 = (progressState as y_2).a.toFloat() /
                ((progressProvider2.k() as x_2).j - (progressProvider2.k() as x_2).g.size)
            val cornerRadius2: Long = h40.g0_2.m(d2.w(15f), d2.w(15f))
            val width2 = 6f
            g1.g_2.y(
                e,
                androidx.compose.ui.graphics.a_2.d(4294636240L),
                ez.c_2.O(
                    d1.f_2.d(d2.d()) - d2.w(width2) - d2.w(4f),
                    d1.f_2.b(d2.d()) * progressValue2 - d2.w(34f) * progressValue2,
                ),
                kotlin.jvm.internal.o_2.b(d2.w(width2), d2.w(34f)),
                cornerRadius2,
                null,
                (alpha.value as Number).toFloat(),
                208,
            )
        }
    }
}
