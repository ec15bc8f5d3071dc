package app.serialization

import kotlinx.serialization.json.JsonBuilder

/**
 * Json settings for reading the backend's error bodies: like the app's shared Json, keys that the
 * error models do not declare are skipped.
 */
object JsonSetup {
    val defaultBuilder: (JsonBuilder) -> Unit = { it.ignoreUnknownKeys = true }
}
