package config

import kotlinx.serialization.json.JsonBuilder

/** JSON settings for decoding server replies. */
object JsonConfigs {
    /**
     * Error bodies: only the fields the app reads are declared, so keys it does not know are
     * skipped instead of failing the decoding.
     */
    val errorResponse: (JsonBuilder) -> Unit = { it.ignoreUnknownKeys = true }
}
