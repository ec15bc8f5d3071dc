/*
 * Runs one content-update pass over a layout. It builds a child collector from the scope, store
 * and refresh source, wraps the sink in a SinkMapper, and hands both, along with the layout and a
 * lookup over it, to ContentUpdateRunner as a CollectBlock.
 */
package app.scene.state

import app.refresh.RefreshHolder
import app.runtime.SinkState
import app.runtime.StoreState
import app.shared.ui.ContentUpdateRunner
import app.ui.content2.CollectBlock
import app.ui.content2.ContentDefaults
import app.ui.content2.LayoutLookup
import app.ui.content2.SinkMapper
import app.ui.layout.LayoutHolder
import kotlinx.coroutines.CoroutineScope

internal class SceneStateCollector(
    private val scope: CoroutineScope,
    private val store: StoreState,
    private val source: RefreshHolder,
    private val sink: SinkState,
) {
    suspend fun collect(input: LayoutHolder) {
        val ctx = ChildCollector(scope, store, source)
        
        val collector = SinkMapper(sink, 2)
        
        val defaults = ContentDefaults.defaultGesture
        val block = CollectBlock(input, ctx, collector, LayoutLookup(input))
        
        ContentUpdateRunner.run(block)
    }
}
