/*
 * Reads the whole response body as one string, then decodes it into T with the shared Json and the
 * given strategy.
 */
package app.retrofit

import kotlinx.serialization.DeserializationStrategy
import okhttp3.ResponseBody
import retrofit2.Converter

class ResponseBodyConverter<T>(private val loader: DeserializationStrategy<T>, private val serializer: JsonSerializer) : Converter<ResponseBody, T> {
    override fun convert(value: ResponseBody): T = serializer.json.decodeFromString(loader, value.string())
}
