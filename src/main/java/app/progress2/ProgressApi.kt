/*
 * Retrofit endpoints for reading progress, adding or removing a personal word, and completing a
 * scene.
 */
package app.progress2

import progress.network.AddWordRequestBody
import progress.network.CompleteSceneRequestBody
import progress.network.ProgressNetworkModel
import progress.network.RemoveWordRequestBody
import progress.network.SceneCompletionResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST

interface ProgressApi {
    @GET("api/progress/v3/")
    suspend fun getProgress(): ProgressNetworkModel

    @POST("api/progress/words/")
    suspend fun addWord(@Body addWordRequestBody: AddWordRequestBody)

    @HTTP(method = "DELETE", path = "api/progress/words/", hasBody = true)
    suspend fun removeWord(@Body removeWordRequestBody: RemoveWordRequestBody)

    /**
     * Uses the same path as getProgress, but POSTs a completion and returns its response.
     */
    @POST("api/progress/v3/")
    suspend fun completeScene(@Body completeSceneRequestBody: CompleteSceneRequestBody): SceneCompletionResponse
}
