package app.sceneupdate

import app.result.Result

/**
 * Fetches one scene's content from the server and stores it (SceneContentLoader2 is the one
 * implementation the update code expects).
 */
interface SceneContentUpdateService {
    suspend fun fetchSceneContent(sceneId: Int): Result
}
