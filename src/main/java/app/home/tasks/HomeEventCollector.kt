/*
 * Handles home navigation events in two ways. A NavigateToDestinationAction navigates only while
 * the shared flag is true; it then clears the flag and launches DelayedFlagSetter to set it again,
 * so further actions in the next 1100 ms are dropped. A ChapterScreenDestination pops the back
 * stack instead.
 */
package app.home.tasks

import androidx.navigation.NavHostController
import app.navigation.navigateTo
import app.navigation2.ChapterScreenDestination
import app.navigation2.GameEvent
import app.navigation2.NavigateToDestinationAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class HomeEventCollector(
    private val flag: Ref.BooleanRef,
    private val navController: NavHostController,
    private val scope: CoroutineScope
) : suspend (GameEvent) -> Unit {

    override suspend fun invoke(event: GameEvent) {
        if (event is NavigateToDestinationAction) {
            // Further navigation is ignored until DelayedFlagSetter re-enables the flag
            if (flag.element) {
                flag.element = false
                navigateTo(navController, event)
                // Launched in the collecting scope; if that scope ends before the delay, the flag
                // stays false.
                scope.launch(block = DelayedFlagSetter(flag))
            }
        } else if (event is ChapterScreenDestination) {
            navController.popBackStack()
        }
    }
}
