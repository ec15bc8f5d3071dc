/*
 * Builds a PagerItemLambda observer from the visible state, the literal 2 and the callback. It
 * passes that observer and the enabled flag to s3_2, then calls o_2.h with the given scope.
 */
package app.clicksound

import m0.c1_2
import app.ui.layout.y_2
import unnamed.PagerItemLambda
import app.ui.content2.s3_2

class CollectFlowCoroutine(
    private val enabled: Boolean,
    private val visible: c1_2<Boolean>,
    private val callback: q10.m_2,
) : suspend (y_2) -> Unit {
    override suspend fun invoke(scope: y_2) {
        val observer = PagerItemLambda(visible, 2, callback)
        kotlin.jvm.internal.o_2.h(scope, s3_2(enabled, observer, null))
    }
}
