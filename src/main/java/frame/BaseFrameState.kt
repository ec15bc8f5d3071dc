package frame

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * Base of every frame's state. Each frame runs its coroutines in its own scope on the main
 * thread; the owner cancels that scope when the next frame replaces this one.
 */
abstract class BaseFrameState {
    val scope: CoroutineScope = MainScope()
}
