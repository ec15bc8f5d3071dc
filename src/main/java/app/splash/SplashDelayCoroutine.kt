/*
 * Waits 2000 ms and then starts the splash session; cancelling during the wait skips the start.
 */
package app.splash

import com.prinolix.ed.intro.splash.SplashScreenViewModel
import kotlinx.coroutines.delay

class SplashDelayCoroutine(
    private val viewModel: SplashScreenViewModel,
) {
    suspend fun run() {
        delay(2000L)
        SplashScreenViewModel.startSession(viewModel)
    }
}
