package app.ui9

/**
 * Mode 0 compares the input with the value; every other mode expects a number
 * as input and returns the value.
 */
class ConstantValueLambda(
    val value: Any?,
    val mode: Int
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        // Mode 0 returns a Boolean. Other modes throw for non-number input and discard the number.
        return when (mode) {
            0 -> input == value
            else -> {
                (input as Number).toInt()
                value
            }
        }
    }
}
