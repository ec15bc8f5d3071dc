/*
 * Plays the first animation and then the second, and only afterwards sets isVisible true.
 * Observers of that flag therefore see true only after both animations have finished.
 */
package scene.dialogue

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

suspend fun sequenceCoroutine(firstAnimatable: Animatable<Float, AnimationVector1D>, secondAnimatable: Animatable<Float, AnimationVector1D>, state: DialogueState) {
    firstAnimatable.animateTo(1.0f, animation.AnimationSpec2(400, 600, animation.Easings.standard))
    secondAnimatable.animateTo(1.0f, support.AnimationSpecs.tweenSpec(400, easing = animation.Easings.standard))
    state.isVisible.value = true
}
