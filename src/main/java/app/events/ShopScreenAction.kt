package app.events

/**
 * Shop actions sent from the privilege card and from alerts' buttons (the VIP-activated and
 * no-internet alerts of ShopVipStatusCheck), handed to the shop view model's onAction like the
 * click events.
 */
sealed interface ShopScreenAction : SceneLoader {
    /** The privilege card's tap and the VIP-activated alert's button. */
    data object Activate : ShopScreenAction

    /** An alert's acknowledging button. */
    data object Acknowledge : ShopScreenAction
}
