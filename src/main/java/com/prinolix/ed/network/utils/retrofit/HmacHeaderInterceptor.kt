/*
 * Signs each outgoing OkHttp request that has a body by adding an "hmac" header. The header holds
 * the lowercase hex HMAC-SHA256 of the body text. The key is a string from the native
 * stringFromJNI, whose library is loaded when the interceptor is constructed. Requests without a
 * body go on unchanged. For the others, the body is copied into an okio Buffer and read as UTF-8
 * text. That text is hashed, and the request is rebuilt from the original with the header added.
 */
package com.prinolix.ed.network.utils.retrofit

import android.content.Context
import java.io.IOException
import java.nio.charset.Charset
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

class HmacHeaderInterceptor(private val context: Context) : Interceptor {

    init {
        // Loaded in init so that the external stringFromJNI is bound before intercept first calls
        // it.
        System.loadLibrary("native-lib")
    }

    external fun stringFromJNI(context: Context): String
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val body = chain.request().body
        return if (body == null)
            chain.proceed(chain.request())
        else {
            val request = chain.request().newBuilder()

            val buffer = Buffer()
            // writeTo only copies the body into the buffer. The rebuilt request still carries the
            // original body, so the server receives the same bytes that were hashed.
            body.writeTo(buffer)
            val bodyString = buffer.readString(buffer.size, Charset.forName("UTF-8"))

            val privateKey = stringFromJNI(context)

            val sha256_HMAC = Mac.getInstance("HmacSHA256")
            // Kotlin's toByteArray encodes as UTF-8, so the key bytes are the UTF-8 bytes of the
            // native string.
            sha256_HMAC.init(SecretKeySpec(privateKey.toByteArray(), "HmacSHA256"))

            // convert bytes to hex
            request.header("hmac", sha256_HMAC.doFinal(bodyString.toByteArray()).toHex())
            chain.proceed(request.build())
        }

    }

    // lowercase hex, two characters per byte
    private fun ByteArray.toHex(): String {
        val hexChars = "0123456789abcdef".toCharArray()
        val result = CharArray(size * 2)
        for (i in indices) {
            val value = this[i].toInt() and 0xff
            // Masking with 0xff turns signed bytes into 0..255 so the table index is never
            // negative. For example, byte -1 becomes 255, which gives "ff", and byte 0x1A gives
            // "1a".
            result[i * 2] = hexChars[value ushr 4]
            result[i * 2 + 1] = hexChars[value and 0x0f]
        }
        return String(result)
    }
}
