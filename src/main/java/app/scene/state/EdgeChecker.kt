/*
 * A Boolean function telling whether the offset lies past zero (mode 0) or short of its maximum
 * (any other mode).
 */
package app.scene.state

internal class EdgeChecker(
    private val state: BoundsState,
    private val mode: Int
) : () -> Boolean {
    fun isBeyondBound(): Boolean {
        return when (mode) {
            0 -> state.offset() > 0f
            else -> state.offset() < state.maximum.floatValue
        }
    }

    override fun invoke(): Boolean {
        return isBeyondBound()
    }
}
