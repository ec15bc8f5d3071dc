package scene.dialogue

// Type 1 runs the completion callback; every other type reads the visibility flag
class StateReaderLambda(
    val state: DialogueState,
    val type: Int
) : () -> Any? {
    /**
     * Both branches read the same flag, so type changes nothing here.
     */
    fun readVisible(): Boolean = when (type) {
        0 -> state.isVisible.value
        else -> state.isVisible.value
    }

    override fun invoke(): Any? = when (type) {
        0 -> readVisible()
        1 -> {
            state.onComplete.invoke()
            // Returns Unit so every type yields a value.
            Unit
        }
        else -> readVisible()
    }
}
