package app.lambda2

/**
 * The non-zero ids of BooleanCallable.invoke, moved verbatim: Material's bottom-sheet state
 * confirming the dismiss value. Its holder types are library internals, so this file stays out of
 * the build.
 */
class BooleanCallableComposeInternals(val target: Any?, val switchId: Int) {
    fun invoke(): Any? = when (switchId) {
        else -> {
            SheetHolder.controllerOf(target as SheetHolder).confirm(Defaults.dismissValue)
        }
        else -> Unit
    }
}
