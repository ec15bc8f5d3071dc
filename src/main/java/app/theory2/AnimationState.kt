package app.theory2

/**
 * Where a theory frame's entrance animation stands. The order matters: SyleRelStateCollector
 * branches on the ordinal (0 hides the parts, 1 fades them in one after another, 2 shows them at
 * once).
 */
enum class AnimationState {
    // Parts snapped back to hidden while the hologram closes or opens.
    SNAP,
    // Parts fade in, staggered.
    ANIMATE,
    // A swipe during an animation: parts shown at once.
    SKIP,
}

/**
 * The theory word card reads the same state under this name.
 */
typealias BaseTheoryState = AnimationState
