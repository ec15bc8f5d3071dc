package app.lambda2

import kotlin.jvm.internal.Lambda

class BooleanCallable(
    val target: Any?,
    val switchId: Int
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Id 0 runs the target and always reports true. Other ids return whatever confirm returns for
     * the dismiss value.
     */
    override fun invoke(): Any? = when (switchId) {
        0 -> {
            (target as Function0<*>).invoke()
            true
        }
        else -> {
            SheetHolder.controllerOf(target as SheetHolder).confirm(Defaults.dismissValue)
        }
    }
}
