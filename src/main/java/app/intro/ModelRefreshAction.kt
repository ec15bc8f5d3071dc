/*
 * Wraps the view model as a no-argument callback, and invoking it calls onContinueClicked whatever
 * the value of kind.
 */
package app.intro

import com.prinolix.ed.intro.languages.SplashLanguagesScreenViewModel

internal class ModelRefreshAction(private val viewModel: SplashLanguagesScreenViewModel, private val kind: Int) :
    () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> viewModel.onContinueClicked()
            else -> viewModel.onContinueClicked()
        }
    }
}
