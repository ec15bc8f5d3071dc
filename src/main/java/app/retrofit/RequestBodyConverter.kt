/*
 * Turns an outgoing value into a RequestBody by encoding it to a JSON string with the shared Json
 * and the given strategy, labelled with mediaType.
 */
package app.retrofit

import kotlinx.serialization.SerializationStrategy
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Converter

class RequestBodyConverter<T>(private val mediaType: MediaType, private val saver: SerializationStrategy<T>, private val serializer: JsonSerializer) : Converter<T, RequestBody> {
    override fun convert(value: T): RequestBody = RequestBody.create(mediaType, serializer.json.encodeToString(saver, value))
}
