/*
 * Wraps a PrivilegeCard's onClick as a function object; either value of kind runs that same
 * callback.
 */
package ui.subscription

class ClickHandler(val owner: PrivilegeCard, val kind: Int = 0) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> owner.onClick.run { invoke() }
            else -> owner.onClick.run { invoke() }
        }
    }
}
