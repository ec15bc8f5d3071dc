/*
 * Builds single-argument callbacks that work on Compose semantics or window insets, chosen by
 * switchId. Id 0 is a semantics block: it sets the content description from first and installs an
 * OnClick accessibility action that runs the function held in second. Every other id follows the
 * existing insets comment.
 */
package app.lambda2

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.MutableWindowInsets
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import kotlin.jvm.internal.Lambda

class InvokeLambda(
    val first: Any?,
    val switchId: Int,
    val second: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalLayoutApi::class)
    override fun invoke(p1: Any?): Any? {
        val second = second
        val first = first
        when (switchId) {
            0 -> {
                val builder = p1 as SemanticsPropertyReceiver
                builder.contentDescription = first as String
                // BooleanCallable id 0 runs second and then returns true, so the accessibility
                // click always reports that it was handled.
                val callable = BooleanCallable(second as Function0<*>, 0)
                // The action is given a null label, so only its callback is set.
                builder[SemanticsActions.OnClick] = AccessibilityAction(null, callable as () -> Boolean)
                return Unit
            }
            else -> {
                // Other ids build a Value (the captured insets less the incoming ones) and store
                // it in holder.insets, replacing any earlier value on every call.
                val outer = p1 as WindowInsets
                val holder = first as MutableWindowInsets
                holder.insets = (second as WindowInsets).exclude(outer)
                return Unit
            }
        }
    }
}
