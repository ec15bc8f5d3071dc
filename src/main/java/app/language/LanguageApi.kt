/*
 * Declares one Retrofit GET that returns the list of languages.
 */
package app.language

import language.LanguageNetwork
import retrofit2.http.GET

interface LanguageApi {
    @GET("api/v2/language")
    suspend fun getLanguages(): List<LanguageNetwork>
}
