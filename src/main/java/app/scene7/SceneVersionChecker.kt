package app.scene7

import app.analytics.AnalyticsReporter
import app.content.versions.ContentVersionProvider
import app.data.loader.AdventureDatabaseRepository
import app.scene4.SceneContentDatabaseRepository
import app.telemetry.AnalyticsEvent
import app.telemetry.AnalyticsParam
import database.scene.SceneModel

class SceneVersionChecker(
    private val adventureRepository: AdventureDatabaseRepository,
    private val sceneContentRepository: SceneContentDatabaseRepository,
    private val remoteConfigRepository: ContentVersionProvider,
    private val analyticsRepository: AnalyticsReporter
) {
    /**
     * Returns the scene only when its stored content is current. Null covers four cases: no local
     * scene, no stored content, no remote entry, or outdated content.
     */
    suspend fun ensureSceneContentCurrent(sceneId: Int): SceneModel? {
        // Get the scene from local repository
        val scene = adventureRepository.getScene(sceneId) ?: return null

        // Get the scene content from local database
        val sceneContentDb = sceneContentRepository.getSceneContentById(sceneId) ?: return null

        // Check remote config for the latest version
        val remoteScenes = remoteConfigRepository.updatableScenes()
        // If the remote list holds the same ID twice, only the first entry counts.
        val remoteScene = remoteScenes.firstOrNull { it.sceneId == sceneId }

        // Check if update is needed by comparing versions and update flag
        if (remoteScene == null) {
            // Current scene is missing in the remote config
            analyticsRepository.analytics.trackEvent(
                AnalyticsEvent.onRemoteSceneVersionMissing,
                Pair(AnalyticsParam.sceneId, sceneId.toString())
            )
            // A scene absent from remote config is treated like outdated content, so callers
            // reload it.
            return null // Missing Scene in remote config
        }

        // Both conditions must hold. Remote 3 with local 3 and no flag returns the scene. Remote
        // 4, or a set update flag, returns null.
        if (remoteScene.version <= sceneContentDb.sceneContentVersion && !sceneContentDb.shouldUpdateContent) {
            // No update needed, return the scene
            return scene
        }

        // Update is needed, return null to indicate version mismatch
        return null
    }
}
