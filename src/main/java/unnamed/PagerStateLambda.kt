/*
 * Reads one value from a pager state each time invoke runs, choosing by the kind fixed at
 * construction. Kind 5, kinds above 6 and negative kinds go to getPageOffset, and kinds 0–4 and 6
 * go to getTargetPage. No result is cached, so each call reflects pagerState at that moment.
 */
package unnamed

import animation.f0_2
import animation.k0_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.q_2

class PagerStateLambda(
    @JvmField val pagerState: f0_2,
    @JvmField val kind: Int
) : q_2<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> getTargetPage()
            1 -> getTargetPage()
            2 -> getTargetPage()
            3 -> getTargetPage()
            4 -> getTargetPage()
            5 -> getPageOffset()
            6 -> getTargetPage()
            else -> getPageOffset()
        }
    }

    /**
     * Kind 0 has no case of its own and returns j(), the same as kinds 5 and 6. Kind 3 returns
     * t.f() only while e() is true.
     */
    fun getTargetPage(): Int? {
        return when (kind) {
            1 -> pagerState.m()
            2 -> pagerState.m()
            3 -> if (pagerState.e()) pagerState.t.f() else pagerState.j()
            // Checked in order: j() when e() is false, then s.f() unless it is -1, then the
            // threshold test, then the quotient branch. The chosen number is passed through
            // pagerState.i.
            4 -> pagerState.i(
                if (!pagerState.e()) {
                    pagerState.j()
                } else if (pagerState.s.f() != -1) {
                    pagerState.s.f()
                } else if (pagerState.b.f() == 0.0f) {
                    // Worked: with n()=1000 and q.w(...)=200, min(200, 500)/1000 = 0.2. A k() of
                    // 0.3 then yields f, or f+1 when d's value is true, while 0.1 yields j().
                    val projectedPage = if (kotlin.math.abs(pagerState.k()) >= kotlin.math.abs(
                            kotlin.math.min(
                                pagerState.q.w(k0_2.a),
                                (pagerState.n() / 2.0f).toFloat()
                            ) / pagerState.n()
                        )
                    ) {
                        if (pagerState.d.value as Boolean) {
                            pagerState.f + 1
                        } else {
                            pagerState.f
                        }
                    } else {
                        pagerState.j()
                    }
                    projectedPage
                } else {
                    // b.f() divided by o() goes through s10.c_2.b, is truncated to Int and is
                    // added to j().
                    val projectedPage = s10.c_2.b(pagerState.b.f() / pagerState.o()).toInt() + pagerState.j()
                    projectedPage
                }
            )
            5 -> pagerState.j()
            6 -> pagerState.j()
            else -> pagerState.j()
        }
    }

    /**
     * Both branches return k(), so kind does not change the result.
     */
    fun getPageOffset(): Float? {
        return when (kind) {
            5 -> pagerState.k()
            else -> pagerState.k()
        }
    }
}
