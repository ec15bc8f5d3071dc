package app.languages

import app.database.languages.LanguageRepository
import app.language3.LanguageApp

/**
 * The languages stored in the database, as the pickers and the language name lookup show them.
 * The icon's local file path becomes the directory path.
 */
class GetLanguagesUseCase(private val languageRepository: LanguageRepository) {
    suspend operator fun invoke(): List<LanguageApp> =
        languageRepository.getLanguages().map {
            LanguageApp(
                selectButtonText = it.selectButtonText,
                localisedName = it.localisedName,
                isDisplayedToUsers = it.isDisplayedToUsers,
                myLanguageText = it.myLanguageText,
                languageId = it.languageId,
                iconUrl = it.iconUrl,
                directoryPath = it.iconFilePath
            )
        }
}
