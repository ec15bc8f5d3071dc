package app.scene5

import app.scene.network.SceneContentNetwork
import p50.f_2
import p50.u_2

interface SceneContentApi {
    /**
     * The query parameters come entirely from the map, so callers choose the names and values.
     */
    @f_2("api/v2/scene") suspend fun fetchSceneContent(
        @u_2 queryParams: Map<String, String>,
    ): SceneContentNetwork
}
