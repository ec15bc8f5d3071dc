/*
 * Applies the scene load tracker's mode, then fetches content for the constructor's scene ID and
 * returns that fetch's Result.
 */
package app.scene7

import app.result.Result

class EnergyRefillTask(
    private val updater: SceneContentFetcher,
    private val refillOnly: Boolean,
    private val sceneId: Int
) {
    suspend operator fun invoke(): Result {
        updater.sceneLoadTracker.applyMode()
        return updater.sceneContentUpdateService.fetchSceneContent(sceneId)
    }
}
