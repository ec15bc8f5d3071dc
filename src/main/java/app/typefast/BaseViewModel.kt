package app.typefast

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Base class for view models, holding their coroutine scope and animation state.
 */
abstract class BaseViewModel {
    /**
     * SupervisorJob keeps one failing coroutine from cancelling the others; Main.immediate runs at
     * once when already on the main thread.
     */
    val scope = CoroutineScope(
        Dispatchers.Main.immediate + SupervisorJob(),
    )

    val animationState = mutableStateOf(
        value = TransitionType.NO_ANIMATION,
    )
}
