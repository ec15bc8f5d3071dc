package app.languages

import app.language.LanguageApi
import app.result.RemoteSuccessResult
import app.result.Result
import app.shared.ui.mapExceptionToError

/**
 * The language list from the server. Any exception becomes the mapped error result.
 */
class LanguagesNetworkRepository(private val languageApi: LanguageApi) {
    suspend fun fetchLanguages(): Result =
        try {
            RemoteSuccessResult(languageApi.getLanguages())
        } catch (error: Exception) {
            mapExceptionToError(error)
        }
}
