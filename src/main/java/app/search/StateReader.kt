/*
 * Snapshot read returning isChecking for kind 0 and typedText for any other kind.
 */
package app.search

class StateReader(private val kind: Int, private val state: TypingViewModel) : () -> Any {
    override fun invoke(): Any {
        return when(kind) {
            0 -> state.isChecking
            else -> state.typedText
        }
    }
}
