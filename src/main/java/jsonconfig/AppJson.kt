package jsonconfig

import kotlinx.serialization.json.Json

/**
 * The Json the database entities use to read and write the models they keep as text
 * (chapterData, episode transforms, media files): the same serializers write and read them.
 */
fun appJson(): Json = Json
