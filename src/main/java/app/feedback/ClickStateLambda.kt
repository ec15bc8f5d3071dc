/*
 * Case 0 marks a click as pending and emits a ClickEvent wrapping the state through subject.f;
 * other cases read field a of the current pressOffset value and return it in a new d1.c_2.
 */
package app.feedback

import events.ClickEvent
import kotlin.jvm.internal.Lambda

/**
 * Function0 whose behaviour is chosen by [case].
 */
class ClickStateLambda(
    val state: ClickFeedbackState,
    val case: Int
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        when (case) {
            0 -> {
                state.clickPending = true
                val event = ClickEvent(state)
                state.subject.f(event)
                return Unit
            }
            else -> {
                val packed = (state.pressOffset.getValue() as d1.c_2).a
                return d1.c_2(packed)
            }
        }
    }
}
