package app.scene7

import app.result.Result

/**
 * Tells whether a scene's stored content is current: RemoteSuccessResult(true) means current,
 * RemoteSuccessResult(false) means a fetch is needed.
 */
interface SceneContentCheck {
    suspend fun isSceneContentUpToDate(sceneId: Int, isForced: Boolean): Result
}
