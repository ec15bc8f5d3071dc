package app.compose

/**
 * Helpers for code that calls composables with their composer and changed-flags arguments
 * spelled out (restart lambdas that re-invoke a composable from its recompose scope).
 */
object ComposeUtils {
    /** Low bit of each 3-bit slot in a changed-flags Int: the argument's "same" state. */
    private const val changedLowBitMask = 0b001_001_001_001_001_001_001_001_001_001

    /** High bit of each 3-bit slot: the argument's "different" state. */
    private const val changedHighBitMask = changedLowBitMask shl 1

    /** Everything but the low and high bits: the stability bits and the force bit. */
    private const val changedMask = (changedLowBitMask or changedHighBitMask).inv()

    /**
     * Changed flags that a restart passes on: a slot marked "different" in the first
     * composition becomes "same" for the restarted call, so the arguments are not taken as
     * changed again; "same" and "static" slots, stability and force bits stay as they are.
     */
    fun updateChangedFlags(flags: Int): Int {
        val lowBits = flags and changedLowBitMask
        val highBits = flags and changedHighBitMask
        return ((flags and changedMask) or
            (lowBits or (highBits shr 1)) or ((lowBits shl 1) and highBits))
    }
}
