/*
 * Routes a no-argument call to one of the state's click callbacks by variant: 0 continue, 1 EULA,
 * anything else privacy.
 */
package app.config2

internal class PaywallActionLambda(
    private val state: PaywallUiState,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> state.onContinueClick()
            1 -> state.onEulaClick()
            else -> state.onPrivacyClick()
        }
    }
}
