package app.check

/**
 * Argument checks of the DI code.
 */
object Preconditions {
    /**
     * Returns value, or throws IllegalArgumentException naming it when it is negative.
     */
    @JvmStatic
    fun checkNonNegative(value: Int, name: String): Int {
        if (value < 0) {
            throw IllegalArgumentException("$name cannot be negative but was: $value")
        }
        return value
    }
}
