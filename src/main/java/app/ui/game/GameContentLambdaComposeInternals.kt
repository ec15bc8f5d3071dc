package app.ui.game

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import interop.requireNodeData

/**
 * Kinds 0 to 2 of GameContentLambda.invoke, moved verbatim: Compose's view-interop setters that
 * write the lifecycle owner, saved-state owner and layout direction into a LayoutNode's view.
 * LayoutNode is internal to Compose UI, so this file stays out of the build.
 */
class GameContentLambdaComposeInternals(@JvmField val variant: Int) {
    fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                val holder = p1 as LayoutNode
                val owner = p2 as LifecycleOwner
                requireNodeData(holder).lifecycleOwner = owner
                return Unit
            }

            1 -> {
                val holder = p1 as LayoutNode
                val owner = p2 as SavedStateRegistryOwner
                requireNodeData(holder).savedStateRegistryOwner = owner
                return Unit
            }

            2 -> {
                val holder = p1 as LayoutNode
                val direction = p2 as LayoutDirection
                val view = requireNodeData(holder)
                // These codes match Android's View.LAYOUT_DIRECTION_LTR (0) and
                // LAYOUT_DIRECTION_RTL (1).
                val code = when (direction) {
                    LayoutDirection.Ltr -> 0
                    LayoutDirection.Rtl -> 1
                }
                view.layoutDirection = code
                return Unit
            }

            else -> return Unit
        }
    }
}
