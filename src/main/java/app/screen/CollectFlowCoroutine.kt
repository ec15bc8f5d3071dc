/*
 * Turns the screen's visibility flag into a flow with snapshotFlow, wraps it with
 * AppUtils.wrapFlow and passes each value to an AnimatableCollector.
 */
package app.screen

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.snapshotFlow
import app.anim.AppUtils

suspend fun collectScreenFlow(screenState: ScreenState, animatable: Animatable<Float, *>) {
  AppUtils.wrapFlow(snapshotFlow(ActionLambda(screenState, 1))).collect(AnimatableCollector(animatable, 0))
}
