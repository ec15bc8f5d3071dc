/*
 * Watches splash visibility and hands each emitted value to a StateEffectHandler that also holds
 * the activity result launcher.
 */
package app.splash

import com.prinolix.ed.intro.splash.SplashScreenViewModel
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import app.ui6.StateEffectHandler
import utils.AppUtils
import androidx.compose.runtime.snapshotFlow

class SplashInitCoroutine(
    private val viewModel: SplashScreenViewModel,
    private val callback: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    suspend fun run() {
        // Step 0 turns SplashStepAction into a getter for isSplashVisible, so snapshotFlow emits
        // the current value and then each distinct change of that state.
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
