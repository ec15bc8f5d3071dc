package app.pronunciation.ui

// Variant 0 reports true, any other variant reports false
class BooleanCallbackLambda(
    private val state: StatusViewModel,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        // Any non-zero variant, negatives included, reports false.
        when (variant) {
            0 -> state.onValueChanged(true)
            else -> state.onValueChanged(false)
        }
    }
}
