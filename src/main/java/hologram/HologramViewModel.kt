package hologram

/**
 * The practice screen drives its hologram with the same staged animator the theory screen uses.
 */
typealias HologramViewModel = app.animation5.PageAnimator
