package app.ui2

import kotlin.jvm.internal.PropertyReference0Impl
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.FloatState

class StateValueReference(scrollState: ScrollState) :
    PropertyReference0Impl(scrollState, FloatState::class.java, "value", "getValue()Ljava/lang/Object;", 0) {

    /**
     * Throws ClassCastException if the receiver is not a ScrollState.
     */
    override fun get(): Any? {
        return (receiver as ScrollState).value
    }
}
