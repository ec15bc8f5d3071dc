package app.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Base of the practice view models that live outside the Android ViewModel store: they own the
 * scope their collectors run in and cancel it themselves when they close.
 */
abstract class AnalyticsHolder {
    /**
     * Main.immediate keeps the Compose state writes on the main thread; SupervisorJob keeps one
     * failing collector from cancelling the others.
     */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())
}
