/*
 * Keeps a string for every LocalizationKey, seeded from each key's default and then replaced from
 * LocalizedNameSource by a coroutine started on the IO dispatcher at construction. Until that load
 * finishes, getString returns the defaults. loadDocument is separate: it gives a flow that reads
 * one raw resource.
 */
package localization

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flowOn
import app.localization2.LocalizedNameSource

class StringTable(
    private val repository: LocalizedNameSource,
    private val ioDispatcher: CoroutineDispatcher,
    private val resources: android.content.res.Resources? = null,
) {

    /**
     * Every key gets an entry here, so lookups of any key find a value from the start.
     */
    private val strings: MutableMap<LocalizationKey, String> =
        LocalizationKey.values().associateWith { key ->
            key.keyWithDefault().second
        }.toMutableMap()

    init {
        // The scope is created only for this launch, so the constructor does not wait for loading.
        CoroutineScope(ioDispatcher).launch {
            loadStrings()
        }
    }

    fun getString(key: LocalizationKey): String {
        return strings[key] ?: ""
    }

    fun get(key: LocalizationKey): String = getString(key)

    suspend fun loadStrings() {
        LocalizationKey.values().forEach { key ->
            val (id, defaultValue) = key.keyWithDefault()
            val localized = repository.getLocalizedName(id)
            // A null from the repository keeps the key's default.
            strings[key] = localized ?: defaultValue
        }
    }

    /**
     * The terms screen's document: ResourceLoading, then the text of the raw resource textRes
     * (R.raw.pp_text or R.raw.eula_text for type) or ResourceError when it cannot be read.
     */
    fun loadDocument(type: documents.DocumentType, textRes: Int): kotlinx.coroutines.flow.Flow<resource.Resource> =
        kotlinx.coroutines.flow.flow {
            emit(resource.ResourceLoading)
            val result = try {
                // With resources left null, the !! throws inside the try and the flow emits
                // ResourceError.
                val text = resources!!.openRawResource(textRes).bufferedReader().use { it.readText() }
                resource.ResourceSuccess(text)
            } catch (e: Exception) {
                resource.ResourceError(e)
            }
            emit(result)
        }.flowOn(ioDispatcher)
}
