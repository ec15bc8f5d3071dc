package app.retrofit

import kotlinx.serialization.json.Json

/**
 * Holds the Json instance the Retrofit converters of this package encode and decode with.
 */
class JsonSerializer(val json: Json)
