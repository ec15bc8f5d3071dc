package localization

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.localization2.LocalizedNameSource

class StringTable(
    private val repository: LocalizedNameSource,
    private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * Filled with defaults so getString can answer before the background load finishes.
     */
    private val strings: MutableMap<LocalizationKey, String> =
        LocalizationKey.values().associateWith { key ->
            key.keyWithDefault().second
        }.toMutableMap()

    init {
        // Runs on construction. Each default is replaced as its lookup returns, and a null lookup
        // keeps the default.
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
            strings[key] = localized ?: defaultValue
        }
    }
}
