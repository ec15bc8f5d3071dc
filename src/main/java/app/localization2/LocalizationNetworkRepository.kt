package app.localization2

import app.result.RemoteSuccessResult
import app.result.Result
import app.shared.ui.mapExceptionToError
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import localization2.LocalizationNetwork
import serialization.provideDefaultDispatcher
import text.TextApi
import kotlin.coroutines.cancellation.CancellationException

/**
 * The localization texts of one locale from the server. The body is one JSON object of key to
 * text; each entry becomes a LocalizationNetwork of that locale. Any exception but cancellation becomes the mapped
 * error result.
 */
class LocalizationNetworkRepository(private val textApi: TextApi) {
    suspend fun fetchLocalizations(locale: String): Result =
        try {
            val body = textApi.fetchText(mapOf("lcid" to locale)).use { it.string() }
            val texts = provideDefaultDispatcher().decodeFromString(
                MapSerializer(String.serializer(), String.serializer()), body
            )
            RemoteSuccessResult(texts.map { (key, name) -> LocalizationNetwork(key, name, locale) })
        } catch (e: CancellationException) {
            throw e
        } catch (error: Exception) {
            mapExceptionToError(error)
        }
}
