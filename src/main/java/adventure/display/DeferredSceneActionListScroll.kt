package adventure.display

// Moved verbatim from DeferredSceneAction.kt: its launch form (variant 1), which needs
// gamedescription.DeferredSceneBlock (exists nowhere) and the obfuscated Ref/lazy-list state
// types. It stays out of the build.
import gamedescription.DeferredSceneBlock

internal class DeferredSceneActionListScroll {
    private val variant: Int
    private val target: Any
    private val second: Any?
    private val third: Any?
    private val index: Int
    private val callback: Function1<Any?, Unit>?

    constructor(scope: CoroutineScope, callback: Function1<Any?, Unit>?, index: Int, ref: kotlin.jvm.internal.b0_2, listState: e0.f0_2) {
        this.variant = 1
        this.target = scope
        this.callback = callback
        this.index = index
        this.second = ref
        this.third = listState
    }

    private fun perform() {
        // The callback receives the index right after launch, without waiting for the launched
        // block to finish.
        val scope = this.target as CoroutineScope
        scope.launch(block = DeferredSceneBlock(this.second as kotlin.jvm.internal.b0_2, this.index, this.callback, this.third as e0.f0_2))
        val listener = this.callback
        if (listener != null) {
            listener(this.index)
        }
    }
}
