/*
 * Maps an integer variant, fixed at construction, to a value returned on each invoke: variant 0
 * gives the Int 2, 23 gives the Java Class of Any, 24 gives null, and every other variant gives
 * Unit. The companion holds one shared instance per named variant, so callers choose a behaviour
 * by picking a constant instead of constructing new objects.
 */
package app.config2

import alert.AlertType

// A single function object whose result depends on the variant it was created with.
internal class PaywallAction(private val variant: Int) : () -> Any? {

    /**
     * The when only selects a branch and its value is not returned, so calling this yields Unit
     * for every variant.
     */
    private fun trackDeleteAccount() {
        when (variant) {
            1, 4, 12 -> AlertType.DELETE_ACCOUNT
            2, 3, 5, 8, 9, 10, 11, in 13..21 -> Unit
            else -> AlertType.DELETE_ACCOUNT
        }
    }

    override fun invoke(): Any? = when (variant) {
        0 -> 2
        in 1..5, in 8..22 -> trackDeleteAccount()
        23 -> Any::class.java
        24 -> null
        // Kinds 6, 7 and 25 to 29 were library internals: see PaywallActionSerializationInternals.kt.
        else -> Unit
    }

    /**
     * Variant 25 has no constant here; the constants for 6, 7 and 26 to 29 reach the else branch
     * of invoke and return Unit.
     */
    companion object {
        val COUNT_TWO = PaywallAction(0)
        val DELETE_ACCOUNT_START = PaywallAction(1)
        val DELETE_ACCOUNT_RETRY = PaywallAction(2)
        val DELETE_ACCOUNT_CONFIRM = PaywallAction(3)
        val DELETE_ACCOUNT_CANCEL = PaywallAction(4)
        val DELETE_ACCOUNT_DONE = PaywallAction(5)
        val FETCH_TOKEN = PaywallAction(6)
        val FETCH_PROFILE = PaywallAction(7)
        val DELETE_ACCOUNT_SUBMIT = PaywallAction(8)
        val DELETE_ACCOUNT_RESET = PaywallAction(9)
        val DELETE_ACCOUNT_ERROR = PaywallAction(10)
        val DELETE_ACCOUNT_NOTIFY = PaywallAction(11)
        val DELETE_ACCOUNT_CLOSE = PaywallAction(12)
        val DELETE_ACCOUNT_ACK = PaywallAction(13)
        val DELETE_ACCOUNT_SKIP = PaywallAction(14)
        val DELETE_ACCOUNT_LOG = PaywallAction(15)
        val DELETE_ACCOUNT_AUDIT = PaywallAction(16)
        val DELETE_ACCOUNT_SYNC = PaywallAction(17)
        val DELETE_ACCOUNT_REMOVE = PaywallAction(18)
        val DELETE_ACCOUNT_ARCHIVE = PaywallAction(19)
        val LOAD_TOKENS = PaywallAction(20)
        val CLEAR_TOKENS = PaywallAction(21)
        val EMPTY_ACTION = PaywallAction(22)
        val CLASS_TYPE = PaywallAction(23)
        val NULL_ACTION = PaywallAction(24)
        val DESCRIPTOR_A = PaywallAction(26)
        val DESCRIPTOR_B = PaywallAction(27)
        val DESCRIPTOR_C = PaywallAction(28)
        val DESCRIPTOR_D = PaywallAction(29)
    }
}
