/*
 * Starts collecting the home navigation manager's events in the given scope through a
 * HomeEventCollector, with a fresh flag set to true so the first navigation action passes.
 */
package app.home.tasks

import androidx.navigation.NavHostController
import com.prinolix.ed.home.HomeScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.jvm.internal.Ref

class HomeEventLauncher(
    private val viewModel: HomeScreenViewModel,
    private val navController: NavHostController
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val navListener = viewModel.homeNavigationManager
        val flag = Ref.BooleanRef()
        flag.element = true
        val collector = HomeEventCollector(flag, navController, scope)
        val eventFlow = navListener.events
        // launchIn returns at once; collection runs as a child of scope and stops with it.
        eventFlow.onEach(collector).launchIn(scope)
    }
}
