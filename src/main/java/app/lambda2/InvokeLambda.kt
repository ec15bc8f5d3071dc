package app.lambda2

import app.insets.Outer
import app.insets.Value
import app.semantics.Builder
import app.semantics.Entry
import app.semantics.Helpers
import app.semantics.Keys
import app.semantics.Target
import kotlin.jvm.internal.Lambda

class InvokeLambda(
    val first: Any?,
    val switchId: Int,
    val second: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val second = second
        val first = first
        when (switchId) {
            // Id 0 sets the description from first and a click action that runs second and reports
            // true through BooleanCallable id 0.
            0 -> {
                val builder = p1 as Builder
                Helpers.setDescription(builder, first as String)
                val callable = BooleanCallable(second as Function0<*>, 0)
                (builder as Target).set(Keys.clickAction, Entry(null, callable))
                return Unit
            }
            else -> {
                // Other ids build a Value from the captured Outer and the incoming one and store
                // it in holder.insets, replacing any earlier value on every call.
                val outer = p1 as Outer
                val holder = first as InsetsHolder
                holder.insets.setValue(Value(second as Outer, outer))
                return Unit
            }
        }
    }
}
