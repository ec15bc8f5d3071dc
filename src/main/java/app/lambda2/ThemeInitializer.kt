/*
 * Id 0 sets up a semantics Builder. It stores a new Factory under Properties.factoryKey and sets
 * Keys.customAction to an Entry, built with a null first argument, that wraps ThrowingLambda(0).
 */
package app.lambda2

import app.semantics.Builder
import app.semantics.Entry
import app.semantics.Factory
import app.semantics.Keys
import app.semantics.Properties
import app.semantics.Target
import kotlin.jvm.internal.Lambda

class ThemeInitializer(
    val switchId: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (switchId) {
            0 -> {
                val builder = p1 as Builder
                Properties.factoryKey.setValue(builder, Factory())
                val wrapper = ThrowingLambda(0)
                (builder as Target).set(Keys.customAction, Entry(null, wrapper))
                return Unit
            }
            else -> {
                val self = p1 as Other
                return kotlin.jvm.internal.p_2.a(null, null)
            }
        }
    }
}
