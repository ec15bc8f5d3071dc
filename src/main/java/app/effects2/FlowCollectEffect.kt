/*
 * Passes a ViewModelStateLambda over the source through two helper calls and collects the
 * resulting flow with an AnimatableCollector for the animatable, so run suspends for as long as
 * that collection lasts.
 */
package app.effects2

import androidx.compose.animation.core.Animatable
import collectors.AnimatableCollector
import dialogue3.DialogueFrameViewModel
import kotlin.jvm.internal.o_2
import launcher.ViewModelStateLambda
import w6.k0_2

class FlowCollectEffect(private val source: DialogueFrameViewModel, private val animatable: Animatable<*, *>) {
    suspend fun run() {
        k0_2.L(o_2.I(ViewModelStateLambda(source, 5))).collect(AnimatableCollector(animatable, 10))
    }
}
