package app.toolbar

import app.premium.PremiumStatusSource

/**
 * Has the same type as userStatus in PrinolixToolbarUIState.
 */
data class OnUserStatusChanged(
    val userPrivilegeStatus: PremiumStatusSource
) : ToolbarEvent
