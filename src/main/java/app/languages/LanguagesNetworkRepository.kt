package app.languages

import app.language.LanguageApi
import app.result.RemoteSuccessResult
import app.result.Result
import app.shared.ui.mapExceptionToError
import kotlin.coroutines.cancellation.CancellationException

/**
 * The language list from the server. Any exception but cancellation becomes the mapped error result.
 */
class LanguagesNetworkRepository(private val languageApi: LanguageApi) {
    suspend fun fetchLanguages(): Result =
        try {
            RemoteSuccessResult(languageApi.getLanguages())
        } catch (e: CancellationException) {
            throw e
        } catch (error: Exception) {
            mapExceptionToError(error)
        }
}
