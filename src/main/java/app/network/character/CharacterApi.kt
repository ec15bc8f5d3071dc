/*
 * A Retrofit GET that loads VoiceSet entries, with all query parameters passed as a map.
 */
package app.network.character

import app.dialogue.VoiceSet
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface CharacterApi {
    @GET("api/v2/characters")
    suspend fun getCharacters(@QueryMap queryParams: Map<String, String>): List<VoiceSet>
}
