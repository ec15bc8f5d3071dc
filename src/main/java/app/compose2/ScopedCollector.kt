package app.compose2

import app.scene.state.CompositionLocalMap
import app.scene.state.ScopeCollectBlock
import app.shared.ui.ContentUpdateRunner
import app.ui.layout.LayoutScope

/**
 * Runs the collect block for [owner] on the given scope inside a nested scope.
 */
internal class ScopedCollector(private val owner: CompositionLocalMap) : suspend (LayoutScope) -> Unit {
    /**
     * A new ScopeCollectBlock is built on every call, so no state carries over between
     * invocations.
     */
    override suspend operator fun invoke(scope: LayoutScope) {
        ContentUpdateRunner.runScoped(
            ScopeCollectBlock(scope, owner, null)
        )
    }
}
