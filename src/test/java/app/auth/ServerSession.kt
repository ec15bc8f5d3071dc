package app.auth

import android.content.Context
import app.auth2.AuthHeaderInterceptor
import app.auth2.AuthTokenHolder
import app.quiz.ui.AnrUtils
import app.retrofit.JsonSerializer
import app.retrofit.SerializationConverterFactory
import com.prinolix.ed.network.utils.retrofit.HmacHeaderInterceptor
import com.prinolix.ed.network.utils.retrofit.createJwt
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import stubs.server.ReplacementServer

// Test wiring of the app's network parts the way AppModule joins them: the app's Json settings and converter,
// a fresh anonymous account registered with the app's JWT (createJwt), its access token kept by AuthTokenHolder
// and sent by AuthHeaderInterceptor, bodies signed by HmacHeaderInterceptor.
class ServerSession(private val context: Context, private val server: ReplacementServer) {
    private fun retrofit(client: OkHttpClient): Retrofit {
        val json = AnrUtils.createJson { it.ignoreUnknownKeys = true; it.explicitNulls = false }
        return Retrofit.Builder().client(client)
            .addConverterFactory(SerializationConverterFactory("application/json".toMediaType(), JsonSerializer(json)))
            .baseUrl(server.baseUrl())
            .build()
    }

    /** A Retrofit whose calls carry no account. */
    fun anonymous(): Retrofit = retrofit(OkHttpClient.Builder().addInterceptor(HmacHeaderInterceptor(context)).build())

    /** A Retrofit whose calls belong to a freshly registered account. */
    fun signedIn(): Retrofit = runBlocking {
        System.loadLibrary("native-lib")
        val tokens = AuthTokenHolder(context)
        val login = retrofit(OkHttpClient()).create(AnonymousRegisterApi::class.java)
            .registerAnonymous(mapOf("Authorization" to "JWTA ${createJwt(context)}"))
        tokens.saveAccessToken(login.token.accessToken)
        retrofit(
            OkHttpClient.Builder()
                .addInterceptor(AuthHeaderInterceptor(tokens))
                .addInterceptor(HmacHeaderInterceptor(context))
                .build()
        )
    }
}
