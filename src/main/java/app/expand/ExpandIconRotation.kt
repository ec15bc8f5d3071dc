/*
 * Rotates an expand icon to 180 when its owner section is expanded, else to 0, over 100 ms.
 */
package app.expand

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

internal class ExpandIconRotation constructor(
    private val rotation: Animatable<Float, *>,
    private val owner: ExpandableSection,
) {
    /**
     * Reads expanded once per call, so it must run again after each toggle.
     */
    suspend fun animate() {
        rotation.animateTo(
            if (owner.expanded.value) 180f else 0f,
            tween(100, 0, FastOutSlowInEasing),
        )
    }
}
