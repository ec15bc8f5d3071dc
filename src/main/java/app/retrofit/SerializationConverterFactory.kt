/*
 * Connects kotlinx.serialization to Retrofit. For each request or response type Retrofit asks
 * about, it looks up a serializer for that reflective Type in the shared Json's serializers
 * module. It then wraps that serializer in the matching converter. Request converters also carry
 * mediaType.
 */
package app.retrofit

import java.lang.reflect.Type
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import kotlinx.serialization.serializer

class SerializationConverterFactory(private val mediaType: MediaType, private val serializer: JsonSerializer) : Converter.Factory() {
    override
    fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
        // This local name hides the property, so the next line must pass this.serializer to get
        // the JsonSerializer.
        val serializer = serializer.json.serializersModule.serializer(type)
        return ResponseBodyConverter(serializer, this.serializer)
    }

    override
    fun requestBodyConverter(type: Type, parameterAnnotations: Array<out Annotation>, methodAnnotations: Array<out Annotation>, retrofit: Retrofit): Converter<Any, RequestBody> {
        val saver = serializer.json.serializersModule.serializer(type)
        return RequestBodyConverter(mediaType, saver, serializer)
    }
}
