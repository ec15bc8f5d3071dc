package app.adventure2

import adventure.ChapterNetwork
import adventure.EpisodeNetwork
import adventure.JaltaLorNetwork
import adventure.SeasonNetwork
import app.analytics.AnalyticsReporter
import app.content.versions.ContentVersionProvider
import app.data.loader.AdventureDatabaseRepository
import app.download.DownloadStatus
import app.icon.FileDownloader
import app.model.SettingsHolder
import app.preferences.PrefsServiceHolder
import app.preferences2.AppSharedPreferencesRepository
import app.progress.serializers.JaltaLorDb
import app.progress.serializers.JaltaLorSceneDb
import app.result.RemoteSuccessResult
import app.result.Result
import app.scene3.SceneContentLoader2
import app.serialization.EpisodeTransformDb
import app.shared.ui.ContentUpdateRunner
import app.telemetry.AnalyticsEvent
import app.telemetry.AnalyticsParam
import app.ui.util.UiHelpers
import chapter.ChapterType
import com.prinolix.ed.database.adventure.episode.model.EpisodeModelDb
import com.prinolix.ed.database.adventure.season.model.SeasonModelDb
import data.serialization.ImagePosition
import database.scene.DefaultSceneDb
import database.scene.DefaultSceneTransformDb
import database.scene.IntroSceneTransformDb
import database.scene.IntroductionSceneDb
import database.scene.QuizSceneDb
import database.scene.QuizSceneTransformDb
import kotlin.Pair
import kotlinx.coroutines.launch
import network.media.MediaFileModelNetwork

/**
 * Writes remote season, episode, chapter and scene data into the local database, then downloads
 * the related files. Parents are always inserted before their children.
 */
class ContentSyncRepository(
    private val courseApi : SettingsHolder,
    private val database: AdventureDatabaseRepository,
    private val remoteSource: AppSharedPreferencesRepository,
    private val cachePrefs : PrefsServiceHolder,
    private val apiService : FileDownloader,
    private val scopeHolder: ContentRefresher,
    private val analytics: AnalyticsReporter,
    private val downloadStatus : ContentVersionProvider,
    internal val jaltaLorStore: SceneContentLoader2,
) : SceneContentDao, AdventureDomainRepository {

    /**
     * Returns true only for a RemoteSuccessResult. Every other result type counts as a failed
     * download.
     */
    suspend fun downloadChapter(fileNetwork: MediaFileModelNetwork): Boolean {
        val directory = UiHelpers.directoryFor(fileNetwork.fileUrl)
        val response =
            apiService.downloadFile(
                fileUrl =fileNetwork.fileUrl,
                fileName = directory,
                fileExtension = "",
                fileIdentity = fileNetwork.fileVersion.toString()
            )
                return (response is RemoteSuccessResult)
    }
    suspend fun syncContent(seasons: List<SeasonNetwork>) {

        // Database rows for all seasons are written before any files are fetched, so they exist
        // even when the download step fails.
        saveSeasons(seasons)
        val isSuccess = ContentUpdateRunner.execute {

            updateSeasonItems(scope = this@execute, seasons)

        }
        // Update the cache and process the results
        val status =
            if (isSuccess) DownloadStatus.DOWNLOADED_SUCCESSFULLY else DownloadStatus.DOWNLOADED_WITH_ERROR
        cachePrefs.service.save {
            loadAdventureContent(status.code)
        }

        // The content version is stored only after a fully successful update, so a failed run
        // keeps the previous version while its status is still recorded as an error.
        if (isSuccess) {
            val contentVersion = downloadStatus.adventureContentVersion()
            cachePrefs.service.save {
                loadAdventureContentVersion(contentVersion)
            }
        }
        // This cast throws if the refresher is any other ContentRefresher. The refresh is launched
        // in that scope and is not awaited, so syncContent returns before it finishes.
        val refresher = scopeHolder as DefaultContentRefresher
        refresher.scope.launch {
            refreshBlock(refresher)
        }
    }
    suspend fun saveChapter(seasonNetwork: SeasonNetwork, episodeNetwork: EpisodeNetwork, chapterNetwork: ChapterNetwork, globalPosition: Int) {
        with(chapterNetwork){
            val chapterDbModel = toCardModel(chapterNetwork, seasonNetwork.id, episodeNetwork.id, ChapterType.CHAPTER)
            database.insertChapter(chapterDbModel)
            saveChapterItems(seasonNetwork, episodeNetwork, chapterNetwork, globalPosition)
        }
    }
    suspend fun saveChapterItems(seasonNetwork: SeasonNetwork, episodeNetwork: EpisodeNetwork, chapterNetwork: ChapterNetwork,startPosition: Int){
        var chapterGlobalPosition = startPosition
        // A chapter without scenes is reported and stored with no scene rows.
        val scenes = chapterNetwork.scenes ?:run{
            analytics.reportNullChapterScenes(chapterNetwork.id)
            return
        }
        scenes.sortedWith(compareBy( {it.text})).forEach {
            val transform = DefaultSceneTransformDb(it.transform?.position?.toImagePosition() ?: ImagePosition(0f,0f))
            val sceneDbModel = DefaultSceneDb(it.id, seasonNetwork.id, episodeNetwork.id, chapterNetwork.id, it.number, transform, chapterNetwork.number, episodeNetwork.number, seasonNetwork.number, chapterGlobalPosition, it.text)
            database.insertScene(sceneDbModel)
            chapterGlobalPosition += 1
        }
    }
    suspend fun saveEpisode(episodeNetwork: EpisodeNetwork, seasonNetwork: SeasonNetwork) {
        val electronicBook = episodeNetwork.electronicBook?.toMediaFile()
        // A missing transform still produces a transform object, so the episode row always has
        // one.
        val transform = episodeNetwork.transform?.let { EpisodeTransformDb(it.value) } ?: EpisodeTransformDb("")
        val episodeDbModel = EpisodeModelDb(
            episodeNetwork.id,
            seasonNetwork.id,
            episodeNetwork.title,
            episodeNetwork.number,
            electronicBook,
            transform
        )
        database.insert(episodeDbModel)
        saveEpisodeChildren(episodeNetwork, seasonNetwork)
    }
    suspend fun saveEpisodeChildren(episodeNetwork: EpisodeNetwork, seasonNetwork: SeasonNetwork) {
        // Positions run across the whole episode and restart at 0 for each one. Each chapter
        // starts where the previous one ended. For example, an intro with 2 scenes takes 0–1, then
        // a chapter with 3 scenes takes 2–4, and a following quiz starts at 5.
        var chapterGlobalPosition = 0
        // Chapters are processed in number order, so global positions follow chapter numbers
        // rather than the order the server sent them in.
        episodeNetwork.chapters.sortedWith(compareBy( {it.number})).forEach { chapter ->
            val chapterType = when (chapter.type) {
                0 -> ChapterType.CHAPTER
                1 -> ChapterType.QUIZ
                2 -> ChapterType.INTRO
                else -> null
            }
            if (chapterType == null) {
                analytics.analytics.trackEvent(AnalyticsEvent.onWrongChapterType, Pair(
                    AnalyticsParam.chapterId, chapter.id.toString()),
                    Pair(AnalyticsParam.chapterType, chapter.type.toString())
                )
                // Chapters with an unknown type are skipped and do not advance the position
                // counter.
                return@forEach
            }
            when (chapterType) {
                ChapterType.INTRO -> {
                    saveIntroChapter(seasonNetwork, episodeNetwork, chapter, chapterGlobalPosition)
                    // A null scene list adds 0, matching the item savers, which store nothing in
                    // that case.
                    chapterGlobalPosition += chapter.introScenes?.size ?: 0
                }
                ChapterType.CHAPTER -> {
                    saveChapter(seasonNetwork, episodeNetwork, chapter, chapterGlobalPosition)
                    chapterGlobalPosition += chapter.scenes?.size ?: 0
                }
                ChapterType.QUIZ -> {
                    saveQuizChapter(seasonNetwork, episodeNetwork, chapter, chapterGlobalPosition)
                    chapterGlobalPosition += chapter.quizScenes?.size ?: 0
                }
            }
        }
    }
    suspend fun saveJaltaLor(jaltaLorItem: JaltaLorNetwork, seasonId: Int){
        // The version is read before the download starts. It is stored only if every quiz file
        // downloaded.
        val jaltaLorVersion = downloadStatus.jaltaLorVersion(jaltaLorItem.id)
        val isDownloaded = ContentUpdateRunner.execute {
            downloadJaltaLorFiles(scope = this@execute, jaltaLorItem)
        }
        // A scene's position is its index in the list as received, not a sorted order.
        val sceneItems = jaltaLorItem.scenes.mapIndexed{idx, scene -> JaltaLorSceneDb(scene.id, seasonId, jaltaLorItem.id, idx, scene.mediaFile.toMediaFile(), scene.text)}
                // The stored version is -1 when the quiz files could not be downloaded
                val dbModel = JaltaLorDb(
                    jaltaLorItem.id, seasonId, jaltaLorItem.image.toImageFile(), jaltaLorItem.sections.mapSectionList(),
                    jaltaLorItem.items.mapListOfItems(), jaltaLorItem.responses.mapItemsResponse(), sceneItems, if (isDownloaded) jaltaLorVersion else -1)

        database.insertJaltaLorContent(dbModel)

        val sceneIds = jaltaLorItem.scenes.map { it.id }
        // This runs after the quiz row is inserted, and its result is ignored.
        ContentUpdateRunner.execute {
            updateJaltaLorScenes(scope = this@execute, sceneIds)
        }
        val refresher = scopeHolder as DefaultContentRefresher
        refresher.scope.launch {
            refreshBlock(refresher)
        }
    }
    suspend fun saveIntroChapter(seasonNetwork: SeasonNetwork, episodeNetwork: EpisodeNetwork, chapterNetwork: ChapterNetwork, globalPosition: Int){
        with(chapterNetwork){
            val chapterDbModel = toCardModel(chapterNetwork, seasonNetwork.id, episodeNetwork.id, ChapterType.INTRO)
            database.insertChapter(chapterDbModel)
            saveIntroItems(seasonNetwork, episodeNetwork, chapterNetwork, globalPosition)
        }
    }
    suspend fun saveIntroItems(seasonNetwork: SeasonNetwork, episodeNetwork: EpisodeNetwork, chapterNetwork: ChapterNetwork, startPosition: Int){
        var chapterGlobalPosition = startPosition
        val scenes = chapterNetwork.introScenes ?:run{
            analytics.reportNullChapterScenes(chapterNetwork.id)
            return
        }
        scenes.sortedWith(compareBy( {it.text})).forEach {
            val transform = IntroSceneTransformDb(it.transform?.position?.toImagePosition() ?: ImagePosition(0f,0f))
            val sceneDbModel = IntroductionSceneDb(it.id, seasonNetwork.id, episodeNetwork.id, chapterNetwork.id, it.number, transform, chapterNetwork.number, episodeNetwork.number, seasonNetwork.number, chapterGlobalPosition, it.text)
            database.insertScene(sceneDbModel)
            chapterGlobalPosition += 1
        }
    }

    suspend fun saveQuizChapter(seasonNetwork: SeasonNetwork, episodeNetwork: EpisodeNetwork, chapterNetwork: ChapterNetwork, globalPosition: Int){
        with(chapterNetwork){
            val chapterDbModel = toCardModel(chapterNetwork, seasonNetwork.id, episodeNetwork.id, ChapterType.QUIZ)
            database.insertChapter(chapterDbModel)
            saveQuizItems(seasonNetwork, episodeNetwork, chapterNetwork, globalPosition)
        }
    }
    suspend fun saveQuizItems(seasonNetwork: SeasonNetwork, episodeNetwork: EpisodeNetwork, chapterNetwork: ChapterNetwork,startPosition: Int){
        var chapterGlobalPosition = startPosition
        val scenes = chapterNetwork.quizScenes ?:run{
            analytics.reportNullChapterScenes(chapterNetwork.id)
            return
        }
        val sortedScenes = scenes.sortedWith(compareBy( {it.number}))
        sortedScenes.forEach {
            // These flags compare scenes by equality, so a single scene is both first and last. An
            // empty list never reaches here because forEach does not run.
            val isFirst = sortedScenes.first() == it
            val isLast = sortedScenes.last() == it
            val transform = QuizSceneTransformDb(it.transform?.position?.toImagePosition() ?: ImagePosition(0f,0f))
            val sceneDbModel = QuizSceneDb(it.id, seasonNetwork.id, episodeNetwork.id, chapterNetwork.id, it.number, chapterNetwork.number, episodeNetwork.number, seasonNetwork.number, chapterGlobalPosition, transform, it.mediaFile.toMediaFile(), it.text, isFirst, isLast)
            database.insertScene(sceneDbModel)
            chapterGlobalPosition += 1
        }
    }
    suspend fun saveSeason(seasonNetwork: SeasonNetwork) {
        val seasonDbModel =
            SeasonModelDb(seasonNetwork.id, seasonNetwork.title, seasonNetwork.number)
        database.insert(seasonDbModel)
        saveEpisodes(seasonNetwork)
    }

    suspend fun saveEpisodes(seasonNetwork: SeasonNetwork) {
        // Episodes are saved in number order, and each one finishes with all its children before
        // the next starts.
        seasonNetwork.episodes.sortedWith(compareBy( {it.number})).forEach { episode ->
            saveEpisode(
                episode, seasonNetwork
            )
        }
    }

    suspend fun saveSeasons(seasons: List<SeasonNetwork>) {
        // Seasons are saved in number order.
        seasons.sortedWith(compareBy( {it.number})).forEach { season ->
            saveSeason(season)
        }
    }

    suspend fun fetchContent(): Result {
        val currentLang = remoteSource.currentLanguage()
        // The whole result is returned to the caller whether or not the sync runs, and content is
        // synced only on success.
        val result = courseApi.payload.loadRemoteContent(currentLang)
        if (result is RemoteSuccessResult) {
            @Suppress("UNCHECKED_CAST")
            val seasons = result.data as List<SeasonNetwork>
            syncContent(seasons)
        }
        return result
    }

    override suspend fun downloadJaltaLor(jaltaLorId: Int) : Result{
        val currentLang = remoteSource.currentLanguage()
        val result = courseApi.payload.loadJaltaLor(jaltaLorId, currentLang)
        if (result is RemoteSuccessResult) {
            @Suppress("UNCHECKED_CAST")
            val jaltaLorItem = result.data as JaltaLorNetwork
            saveJaltaLor(jaltaLorItem, jaltaLorId)
        }
        return result
    }

}
