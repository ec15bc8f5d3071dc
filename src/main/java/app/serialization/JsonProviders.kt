package app.serialization

import kotlinx.serialization.json.Json

/**
 * The app's one Json instance, under the names the repositories call it by; it stands once, in
 * [serialization.provideDefaultDispatcher].
 */
fun provideJson(): Json = serialization.provideDefaultDispatcher()

fun getJson(): Json = serialization.provideDefaultDispatcher()

fun defaultJson(): Json = serialization.provideDefaultDispatcher()
