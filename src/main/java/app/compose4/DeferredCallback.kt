package app.compose4

class DeferredCallback(private val callback: (() -> Any?)?, private val kind: Int) : Function0<Any?> {

    // Kinds 15 to 18, 20 and unknown kinds tolerate a missing callback; the others require one.
    fun runCallback() {
        when (kind) {
            // These kinds match before the 10..28 range, so they never reach the non-null
            // assertion.
            15, 16, 17, 18, 20 -> callback?.invoke()
            in 10..28 -> callback!!.invoke()
            else -> callback?.invoke()
        }
    }

    // Kinds 0 to 9 return the callback's result; the rest run it and return Unit.
    override fun invoke(): Any? {
        return when (kind) {
            in 0..9 -> callback!!.invoke()
            else -> {
                runCallback()
                Unit
            }
        }
    }
}
