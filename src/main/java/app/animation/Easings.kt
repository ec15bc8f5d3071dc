package app.animation

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing

/**
 * Easing curves shared by the app's animations.
 */
object Easings {
    /** The standard curve: fast out, slow in. */
    @JvmField val Standard: Easing = FastOutSlowInEasing
    val standard: Easing get() = Standard
}
