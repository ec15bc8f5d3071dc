package app.lazy

import holder.ActionHolder

/**
 * An [ActionHolder] that wants to hear when a tracked text change has been synced and validated
 * (ActionTask casts its holder to this and calls [onActionReady] with index 0).
 */
interface ActionHandler : ActionHolder {
    fun onActionReady(index: Int)
}
