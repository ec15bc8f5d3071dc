/*
 * A zero-argument function object whose invoke throws NullPointerException for every switchId.
 */
package app.lambda2

import kotlin.jvm.internal.Lambda

class ThrowingLambda(
    val switchId: Int
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? = when (switchId) {
        else -> throw NullPointerException()
    }
}
