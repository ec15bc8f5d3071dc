/*
 * Gives the splash flow a numbered action. With step 0, invoke returns the isSplashVisible value;
 * every other step runs runStep. Alerts and error screens take an instance, or its runStep
 * reference, as their callback.
 */
package app.splash

import com.prinolix.ed.intro.splash.SplashScreenViewModel

class SplashStepAction(

    private val viewModel: SplashScreenViewModel,
    private val step: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return if (step == 0) {
            viewModel.isSplashVisible.value
        } else {
            runStep()
            // run { } yields Unit, so every non-zero step returns Unit from invoke.
            run { }
        }
    }


    fun runStep() {
        when (step) {
            1 -> {
                viewModel.progress.value = 0.0f
                viewModel.startLoading()
            }

            2 -> {
                viewModel.startLoading()
            }

            3 -> {
                viewModel.progress.value = 0.0f
                viewModel.startLoading()
            }

            4 -> {
                SplashScreenViewModel.startSession(viewModel)
            }

            5 -> {
                SplashScreenViewModel.startSession(viewModel)
            }

            else -> {
                // Step 6 lands here, as does any unlisted number, including 0 when runStep is
                // called directly.
                viewModel.helpService.startUpdate()
            }
        }
    }
}
