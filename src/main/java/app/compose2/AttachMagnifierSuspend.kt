package app.compose2

import app.scene.state.CompositionLocalMap
import app.shared.ui.NodeLookup
import app.ui.layout.LayoutScope
import app.ui.layout.MeasureNode
import kotlin.jvm.internal.o_2

/**
 * Builds a [SceneContentRepository] from the owner's configuration and runs
 * [ReevaluateSuspend] for every gesture on the node.
 */
class AttachMagnifierSuspend(
    private val viewModel: DialogueViewModel,
    private val localMap: CompositionLocalMap,
) : suspend (LayoutScope) -> Unit {
    override suspend operator fun invoke(scope: LayoutScope) {
        // The cast throws ClassCastException if the scope is not a MeasureNode.
        val node = scope as MeasureNode
        val viewConfig = NodeLookup.ownerOf(node).viewConfig
        // A fresh repository is built on each invocation from the owner's current view
        // configuration.
        val repository = SceneContentRepository(viewConfig)
        val block = ReevaluateSuspend(viewModel, repository, localMap)
        o_2.h(node, block)
    }
}
