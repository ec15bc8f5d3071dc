/*
 * Suspends while collecting the view model's event channel, handing every item to a
 * StateEffectHandler made from the model, index 1 and the activity.
 */
package app.di2

import android.app.Activity
import app.ui6.StateEffectHandler
import com.prinolix.ed.MainActivityViewModel
import kotlinx.coroutines.CoroutineScope

class MainActivityFlowCollector(
    val model: MainActivityViewModel,
    val activity: Activity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val channel = model.eventChannel
        val handler = StateEffectHandler(model, 1, activity)
        channel.collect(handler)
    }
}
