/*
 * Wraps the languages-screen view model as a no-argument callback that confirms the language
 * choice when invoked.
 */
package app.settings.languages

import com.prinolix.ed.settings.ui.languages.SettingsLanguagesScreenViewModel

internal class LanguagesScreenAction(
    private val viewModel: SettingsLanguagesScreenViewModel,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        // Every path through the nested checks on kind ends in confirmLanguage, so kind 0 and any
        // other value have the same effect.
        when (kind) {
            0 -> {
                when (kind) {
                    0 -> {
                        viewModel.confirmLanguage()
                    }

                    else -> {
                        viewModel.confirmLanguage()
                    }
                }
            }

            else -> {
                when (kind) {
                    0 -> {
                        viewModel.confirmLanguage()
                    }

                    else -> {
                        viewModel.confirmLanguage()
                    }
                }
            }
        }
    }
}
