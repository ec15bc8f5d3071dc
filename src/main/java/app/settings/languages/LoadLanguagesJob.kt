/*
 * Loads the language list into the view model's selector, then marks the stored language as both
 * the current and the initial choice and expands its row.
 */
package app.settings.languages

import com.prinolix.ed.settings.ui.languages.SettingsLanguagesScreenViewModel
import kotlinx.coroutines.CoroutineScope

internal class LoadLanguagesJob(private val viewModel: SettingsLanguagesScreenViewModel) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val languages = viewModel.languageRepository()
        viewModel.languageSelector.setLanguages(languages)
        // If no language matches the stored id, data is null: both choices become null and no row
        // expands.
        val data = languages.firstOrNull { it.languageId == viewModel.languageSource.getStoredValue() }
        viewModel.selectedLanguage.value = data
        // Matching initialLanguage to selectedLanguage lets ScrollToSelectedLanguage read this
        // state as unchanged.
        viewModel.initialLanguage.value = data
        viewModel.languageSelector.languageItems.firstOrNull { it.languageData == data }?.expanded?.value = true
    }
}
