package app.scene7

import app.result.Result

class EnergyRefillTask(
    private val updater: SceneContentUpdater2,
    private val refillOnly: Boolean,
    private val sceneId: Int
) {
    suspend operator fun invoke(): Result {
        // The mode is applied before fetching, so the fetch runs under it.
        updater.dependency.applyMode()
        return updater.service.fetchSceneContent(sceneId)
    }
}
