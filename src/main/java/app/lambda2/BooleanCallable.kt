package app.lambda2

import kotlin.jvm.internal.Lambda

class BooleanCallable(
    val target: Any?,
    val switchId: Int
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Id 0 runs the target and always reports true; the other ids stand in
     * BooleanCallableComposeInternals.kt.
     */
    override fun invoke(): Any? = when (switchId) {
        0 -> {
            (target as Function0<*>).invoke()
            true
        }
        // Other ids are Material's sheet-state internals, moved to BooleanCallableComposeInternals.kt;
        // nothing of the app creates them.
        else -> Unit
    }
}
