package app.di2

import androidx.navigation.NavHostController
import app.navigation.navigateTo
import com.prinolix.ed.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The root nav host's effect: while the host is composed, every navigation request that the main
 * view model's navigation manager emits is carried out on the root controller.
 */
class NavigationEffect(
    private val activity: MainActivity,
    private val navController: NavHostController,
    private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.mainViewModel.navigationManager.eventFlow.collect { action ->
            navigateTo(navController, action)
        }
    }
}
