package app.billing

/**
 * Purchase progress: idle, or purchasing one product.
 */
sealed interface ProgressState
