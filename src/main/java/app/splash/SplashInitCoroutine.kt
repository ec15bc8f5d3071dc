package app.splash

import com.prinolix.ed.intro.splash.SplashScreenViewModel
import app.ui.callbacks.UiCallback
import app.ui6.StateEffectHandler
import utils.AppUtils
import androidx.compose.runtime.snapshotFlow

class SplashInitCoroutine(
    private val viewModel: SplashScreenViewModel,
    private val callback: UiCallback
) {
    /**
     * Step 0 only reads isSplashVisible, and its observed values are collected by
     * StateEffectHandler with code 8.
     */
    suspend fun run() {
        val availabilityLambda = SplashStepAction(viewModel, 0)

        AppUtils.observe(
            snapshotFlow { availabilityLambda() }
        ).collect(
            StateEffectHandler(
                viewModel,
                /* createEffect = */ 8,
                callback
            )
        )
    }

}
