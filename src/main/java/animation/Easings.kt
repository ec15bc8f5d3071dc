package animation

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing

/**
 * Easing curves shared by the dialogue animations.
 */
object Easings {
    /** The standard curve: fast out, slow in. */
    val standard: Easing = FastOutSlowInEasing
}
