/*
 * Retrofit call that fetches scene content; the caller supplies every query parameter as one map.
 */
package app.scene5

import app.scene.network.SceneContentNetwork
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface SceneContentApi {
    @GET("api/v2/scene") suspend fun fetchSceneContent(
        @QueryMap queryParams: Map<String, String>,
    ): SceneContentNetwork
}
