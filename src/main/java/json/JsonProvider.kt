package json

import kotlinx.serialization.json.Json

/**
 * The app's one Json instance (unknown keys ignored), under the names the storage models use.
 */
fun provideJson(): Json = serialization.provideDefaultDispatcher()

fun provideDefaultDispatcher(): Json = serialization.provideDefaultDispatcher()

val kotlinxJsonProvider: Json
    get() = serialization.provideDefaultDispatcher()
