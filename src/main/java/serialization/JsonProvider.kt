package serialization

import kotlinx.serialization.json.Json

/**
 * The one Json the stored models are encoded and decoded with. Keys the current models no longer
 * have (written by an older version) are skipped rather than failing the read.
 */
private val storedJson: Json = Json { ignoreUnknownKeys = true }

/** Returns the shared [Json] for stored models; every call gives the same instance. */
fun provideDefaultDispatcher(): Json = storedJson
