package app.sylerel

/**
 * An event sent from the theory word views to the theory view model.
 */
sealed class SyleRelEvent
