/*
 * Serves as the visitor of a descendant traversal. Afterwards result tells whether an active
 * pointer node was found; if none is active, the flag keeps the value the caller set before the
 * walk.
 */
package app.compose2

import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import kotlin.jvm.internal.Ref

/** Visitor callback: an active node clears [result] and cancels traversal. */
class TraversalCallback(private val result: Ref.BooleanRef) : (PointerNode) -> TraverseDescendantsAction {

    override fun invoke(node: PointerNode): TraverseDescendantsAction {
        return if (node.isActive) {
            result.element = false
            TraverseDescendantsAction.CancelTraversal
        } else {
            TraverseDescendantsAction.ContinueTraversal
        }
    }
}
