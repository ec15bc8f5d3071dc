package app.scene7

import app.adventure2.AdventureStateService
import app.analytics.AnalyticsReporter
import app.async.DeveloperSettingsHandler
import app.data.loader.AdventureDatabaseRepository
import app.quiz.filter.DefaultGenerator
import app.quiz.filter.JaltaLorGenerator
import app.quiz.filter.QuizGenerator
import app.quiz.filter.SceneContentBuilder
import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult
import app.result.Result
import app.result.UnknownError
import app.scene.JaltaLorScene
import app.scene.SceneContentItem
import app.scene2.SceneConfigDao
import app.scene4.SceneContentDatabaseRepository
import app.telemetry.AnalyticsEvent
import app.telemetry.AnalyticsParam

class SceneLoader(
    private val sceneLoader: SceneContentBuilder,
    private val sceneContentRepository: SceneContentDatabaseRepository,
    private val adventureStateService: AdventureStateService,
    private val analyticsRepository: AnalyticsReporter,
    private val progressRepository: DeveloperSettingsHandler,
    private val sceneConfigRepository: SceneConfigDao,
    private val adventureRepository: AdventureDatabaseRepository,

    ) {
    /**
     * Only final quiz scenes get a sized generator; every other scene type gets DefaultGenerator.
     */
    suspend fun getSceneProgressSummary(scene: SceneContentItem): QuizGenerator {
        return when (scene) {
            is JaltaLorScene -> {
                // Get the scene config for the final quiz
                val config = sceneConfigRepository.getBySceneId(scene.contentId)
                // Falls back to 15 games when the scene has no config row.
                val gamesCount = config?.gamesCount ?: 15

                JaltaLorGenerator(gamesCount)
            }

            else -> {
                // For other types of scenes, use the default generator
                DefaultGenerator()
            }
        }
    }

    /**
     * Loads the stored content of a scene and attaches it to the scene in progress.
     *
     * Final quiz scenes additionally receive the introduction, motivation and
     * welcome texts of their season.
     *
     * @param sceneId The ID of the scene to load
     * @param forceRefresh Currently unused
     * @return A Result containing the scene with its content or an error
     */
    suspend fun loadScene(
        sceneId: Int,
        forceRefresh: Boolean
    ): Result {
        // Progress is checked before stored content, so only the first missing source is reported
        // to analytics.
        val scene = adventureStateService.findSceneById(sceneId)
        if (scene == null) {
            analyticsRepository.analytics.trackEvent(
                AnalyticsEvent.onMissingSceneInProgressService,
                Pair(AnalyticsParam.sceneId, sceneId.toString())
            )

            return RemoteErrorResult(UnknownError(message = "scene progress error"))
        }

        val sceneDb = sceneContentRepository.getSceneContentById(sceneId)
        if (sceneDb == null) {
            analyticsRepository.analytics.trackEvent(
                AnalyticsEvent.onMissingSceneAfterDownload,
                Pair(AnalyticsParam.sceneId, sceneId.toString())
            )
            return RemoteErrorResult(UnknownError(message = "scene content not found"))
        }

        // Non-final scenes never read season texts and use the defaults loader.
        if (scene !is JaltaLorScene) {
            val generator = getSceneProgressSummary(scene)

            val sceneContent = sceneLoader.loadSceneContent(sceneDb, generator)

            val finalScene = scene.withContent(sceneContent!!)

            return RemoteSuccessResult(data = finalScene)
        }

        // The tag may be absent. Then introduction, motivation and welcome are all passed as null
        // rather than failing the load.
        val tag =
            adventureRepository.getJaltaLorBySeason(scene.seasonId)

        // For a final quiz this reads the scene config again to size the generator.
        val generator = getSceneProgressSummary(scene)

        val sceneContent =
            sceneLoader.loadSceneContent(
                sceneDb,
                generator,
                tag?.introduction,
                tag?.motivation,
                tag?.welcome
            )

        val finalScene = scene.withContent(sceneContent!!)

        return RemoteSuccessResult(data = finalScene)
    }
}
