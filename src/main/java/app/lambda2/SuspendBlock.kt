/*
 * A suspending pointer-input block that waits for taps on the scope and passes
 * InvokeCallback(block, 0) as the onTap handler.
 */
package app.lambda2

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

private typealias ScopeHolder = PointerInputScope

class SuspendBlock(
    val block: () -> Unit
) : suspend (ScopeHolder) -> Unit {

    override suspend fun invoke(holder: ScopeHolder) {
        val innerLambda = InvokeCallback(block, 0)
        holder.detectTapGestures(onTap = innerLambda)
    }
}
