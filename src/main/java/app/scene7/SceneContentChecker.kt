/*
 * Decides whether a scene's stored content is current, answering with a RemoteSuccessResult whose
 * Boolean is true only when no refresh is needed. The checks run in order: the scene exists in the
 * adventure database, its content row exists, the remote version list names the scene, and the
 * remote version is not newer than the local one. The first check that fails decides the answer.
 */
package app.scene7

import app.analytics.AnalyticsReporter
import app.async.DeveloperSettingsHandler
import app.content.versions.ContentVersionProvider
import app.data.loader.AdventureDatabaseRepository
import app.result.Outcomes
import app.result.RemoteSuccessResult
import app.result.Result
import app.scene4.SceneContentDatabaseRepository
import app.telemetry.AnalyticsEvent
import app.telemetry.AnalyticsParam
import app.telemetry.AnalyticsTracker

class SceneContentChecker(
    private val adventureDatabaseRepository: AdventureDatabaseRepository,
    private val sceneContentDatabaseRepository: SceneContentDatabaseRepository,
    private val remoteConfigRepository: ContentVersionProvider,
    private val developerAnalyticsRepository: AnalyticsReporter,
    private val sceneLoadTracker: DeveloperSettingsHandler
) : SceneContentCheck {
    override suspend fun isSceneContentUpToDate(sceneId: Int, isForced: Boolean): Result {
        // A missing scene is reported to analytics and is the only case that answers notFound
        // rather than a Boolean.
        adventureDatabaseRepository.getScene(sceneId = sceneId)?.let {} ?: run {
            AnalyticsTracker.trackEvent(
                AnalyticsEvent.onSceneEntityNullWhenContentRequired,
                AnalyticsParam.sceneId to sceneId.toString()
            )
            return Outcomes.notFound()
        }

        sceneLoadTracker.applyMode()
        // With no stored content, the scene must be fetched, so the answer is false and nothing is
        // reported.
        val sceneContentModelDb =
            sceneContentDatabaseRepository.getSceneContentById(sceneId = sceneId)
                ?: return RemoteSuccessResult(false)
        val currentVersionStateFromRemoteConfig =
            remoteConfigRepository.updatableScenes().firstOrNull { it.sceneId == sceneId }

        if (currentVersionStateFromRemoteConfig == null) {
            AnalyticsTracker.trackEvent(
                AnalyticsEvent.onRemoteSceneVersionMissing,
                AnalyticsParam.sceneId to sceneId.toString()
            )
            return RemoteSuccessResult(false)
        }

        // For example, remote version 3 against local version 2 answers false, while equal
        // versions fall through to the flag check.
        if (currentVersionStateFromRemoteConfig.version > sceneContentModelDb.sceneContentVersion)
            return RemoteSuccessResult(false)

        // When the versions match or the local version is newer, the stored flag decides:
        // shouldUpdateContent true gives false.
        return RemoteSuccessResult(!sceneContentModelDb.shouldUpdateContent)
    }
}
