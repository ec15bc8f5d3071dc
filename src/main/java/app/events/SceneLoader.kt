package app.events

/**
 * A user action on the shop screen (button clicks, purchase and reward requests), handed to
 * the shop view model's onAction.
 */
interface SceneLoader
