/*
 * Passes a Signal built from profileScreen through o_2.I and toEventBus, then collects the
 * resulting flow with a ProgressAnimator.
 */
package profile.ui

import androidx.compose.animation.core.Animatable
import app.ui.content2.Signal
import flows.toEventBus

class ProgressAnimationLauncher(
    private val profileScreen: Boolean,
    private val scaleAnim: Animatable<Float, *>,
    private val alphaAnim: Animatable<Float, *>,
) {
    suspend fun run() = kotlin.jvm.internal.o_2.I(
        Signal(1, profileScreen)
    )
        .toEventBus()
        .collect(ProgressAnimator(scaleAnim, alphaAnim))
}
