/*
 * Turns the remote course tree and single JaltaLor items for the current language into local
 * database rows, then records the sync outcome in preferences. A sync runs top down: fetchContent
 * hands the seasons to syncContent, which writes them through saveSeasons, saveSeason,
 * saveEpisodes, saveEpisode and saveEpisodeChildren, down to the chapter and scene savers. Each
 * level is sorted by order and saved one by one, and every parent row is inserted before its
 * children. The link coroutine then runs in a child scope, and its Boolean picks the status
 * written to preferences. Finally a ContentLoadAction is launched on the AdventureRepository scope
 * without being awaited.
 */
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
import app.chapter.db.ChapterImageTransformDb
import app.chapter.db.DefaultChapterModelDb
import app.chapter.db.DefaultChapterTransformDb
import app.chapter.db.IntroChapterTransformDb
import app.chapter.db.IntroductionChapterModelDb
import app.chapter.db.OrderedItem
import app.chapter.db.QuizChapterModelDb
import app.chapter.db.QuizChapterTransformDb
import app.mediafile.MediaFileModelDb
import app.model2.IntroductionModelNetwork
import app.model2.MotivationModelNetwork
import app.model2.WelcomeModelNetwork
import adventure.common.SerializableFloatPoint
import adventure.scene.model.IntroductionModelDb
import adventure.scene.model.MotivationModelDb
import adventure.scene.model.WelcomeModelDb
import app.ui.util.LessonMappers
import app.ui2.PrefsWriterFunction
import util.ProgressIndicator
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
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import network.media.MediaFileModelNetwork

/**
 * scopeHolder must also be an AdventureRepository, because syncContent and saveJaltaLor cast it to
 * launch the reload; any other implementation makes that cast throw ClassCastException after the
 * database writes are already done.
 */
class ContentSyncRepository(
    private val courseApi : SettingsHolder,
    private val database: AdventureDatabaseRepository,
    private val remoteSource: AppSharedPreferencesRepository,
    private val cachePrefs : PrefsServiceHolder,
    private val apiService : FileDownloader,
    private val scopeHolder: AdventureStateService,
    private val analytics: AnalyticsReporter,
    private val downloadStatus : ContentVersionProvider,
    internal val jaltaLorStore: SceneContentLoader2,
) : AdventureDomainRepository {

    /**
     * The cache file name comes from the file URL, and the file version, as a string, is passed as
     * its identity. The result is true only for a RemoteSuccessResult; every other Result type
     * gives false.
     */
    suspend fun downloadChapter(fileNetwork: MediaFileModelNetwork): Boolean {
        val directory = UiHelpers.buildCacheFileName(fileNetwork.fileUrl)
        val response =
            apiService.downloadFile(
                fileUrl =fileNetwork.fileUrl,
                fileName = directory,
                fileExtension = "",
                fileIdentity = fileNetwork.fileVersion.toString()
            )
                return (response is RemoteSuccessResult)
    }
    /**
     * All seasons are written to the database before the link coroutine runs, so the rows exist
     * even when that step reports failure.
     */
    suspend fun syncContent(seasons: List<SeasonNetwork>) {

        saveSeasons(seasons)
        // coroutineScope returns only after every child started inside it has finished, so
        // isSuccess is final here. If a child throws, the exception leaves syncContent and neither
        // preference is written.
        val isSuccess = coroutineScope {

            AdventureSceneLinksCoroutine(this@ContentSyncRepository, seasons)(this@coroutineScope)

        }
        // Update the cache and process the results
        val status =
            if (isSuccess) DownloadStatus.DOWNLOADED_SUCCESSFULLY else DownloadStatus.DOWNLOADED_WITH_ERROR
        // The status code is written on success and on failure alike.
        cachePrefs.service.save {
            PrefsWriterFunction(status.code, 2).writeTo(this)
        }

        // The content version is stored only after a successful run, so a failed sync leaves the
        // previously stored version in place.
        if (isSuccess) {
            val contentVersion = downloadStatus.adventureContentVersion()
            cachePrefs.service.save {
                PrefsWriterFunction(contentVersion, 3).writeTo(this)
            }
        }
        val refresher = scopeHolder as AdventureRepository
        // The reload is launched and not awaited, so syncContent can return before
        // ContentLoadAction finishes.
        refresher.scope.launch {
            ContentLoadAction(refresher)()
        }
    }
    /**
     * with(chapterNetwork) adds nothing here because every argument is passed explicitly. The
     * chapter row is inserted before its scenes.
     */
    suspend fun saveChapter(seasonNetwork: SeasonNetwork, episodeNetwork: EpisodeNetwork, chapterNetwork: ChapterNetwork, globalPosition: Int) {
        with(chapterNetwork){
            val chapterDbModel = toCardModel(chapterNetwork, seasonNetwork.id, episodeNetwork.id, ChapterType.CHAPTER)
            database.insertChapter(chapterDbModel)
            saveChapterItems(seasonNetwork, episodeNetwork, chapterNetwork, globalPosition)
        }
    }
    /**
     * When defaultScenes is null, the event is reported and no scene rows are written, although
     * the chapter row was already inserted by saveChapter. Scenes are saved in sceneTittle order,
     * not by their order field, and each scene gets the next global position. For example,
     * startPosition 3 with two scenes gives positions 3 and 4.
     */
    suspend fun saveChapterItems(seasonNetwork: SeasonNetwork, episodeNetwork: EpisodeNetwork, chapterNetwork: ChapterNetwork,startPosition: Int){
        var chapterGlobalPosition = startPosition
        val scenes = chapterNetwork.defaultScenes ?:run{
            analytics.reportNullChapterScenes(chapterNetwork.id)
            return
        }
        scenes.sortedWith(compareBy( {it.sceneTittle})).forEach {
            // A missing transform or position falls back to (0, 0).
            val transform = DefaultSceneTransformDb(it.sceneTransform?.position?.toImagePosition() ?: ImagePosition(0f,0f))
            val sceneDbModel = DefaultSceneDb(it.id, seasonNetwork.id, episodeNetwork.id, chapterNetwork.id, it.order, transform, chapterNetwork.order, episodeNetwork.order, seasonNetwork.order, chapterGlobalPosition, it.sceneTittle)
            database.insertScene(sceneDbModel)
            chapterGlobalPosition += 1
        }
    }
    /**
     * A missing background stores null, and a missing transform stores an EpisodeTransformDb with
     * an empty path. The episode row goes in before its chapters.
     */
    suspend fun saveEpisode(episodeNetwork: EpisodeNetwork, seasonNetwork: SeasonNetwork) {
        val electronicBook = episodeNetwork.episodeBackground?.toMediaFile()
        val transform = episodeNetwork.episodeTransform?.let { EpisodeTransformDb(it.episodePath) } ?: EpisodeTransformDb("")
        val episodeDbModel = EpisodeModelDb(
            episodeNetwork.id,
            seasonNetwork.id,
            episodeNetwork.description,
            episodeNetwork.order,
            electronicBook,
            transform
        )
        database.insert(episodeDbModel)
        saveEpisodeChildren(episodeNetwork, seasonNetwork)
    }
    suspend fun saveEpisodeChildren(episodeNetwork: EpisodeNetwork, seasonNetwork: SeasonNetwork) {
        // The scene position counter restarts at 0 for each episode and runs across all of its
        // chapters.
        var chapterGlobalPosition = 0
        episodeNetwork.chapters.sortedWith(compareBy( {it.order})).forEach { chapter ->
            val chapterType = when (chapter.type) {
                0 -> ChapterType.CHAPTER
                1 -> ChapterType.QUIZ
                2 -> ChapterType.INTRO
                else -> null
            }
            // Any type other than 0, 1 or 2 is tracked and skipped, and the counter does not move.
            // For example, codes 0, 5, 1 save the chapter, skip the 5, and then save the quiz.
            if (chapterType == null) {
                analytics.analytics.trackEvent(AnalyticsEvent.onWrongChapterType, Pair(
                    AnalyticsParam.chapterId, chapter.id.toString()),
                    Pair(AnalyticsParam.chapterType, chapter.type.toString())
                )
                return@forEach
            }
            when (chapterType) {
                ChapterType.INTRO -> {
                    saveIntroChapter(seasonNetwork, episodeNetwork, chapter, chapterGlobalPosition)
                    // Each branch advances the counter by the size of the same list its item saver
                    // walks, with null counting as 0. For example, an intro with 2 scenes followed
                    // by a chapter with 3 gives positions 0–1 and then 2–4, so the next chapter
                    // starts at 5.
                    chapterGlobalPosition += chapter.introScenes?.size ?: 0
                }
                ChapterType.CHAPTER -> {
                    saveChapter(seasonNetwork, episodeNetwork, chapter, chapterGlobalPosition)
                    chapterGlobalPosition += chapter.defaultScenes?.size ?: 0
                }
                ChapterType.QUIZ -> {
                    saveQuizChapter(seasonNetwork, episodeNetwork, chapter, chapterGlobalPosition)
                    chapterGlobalPosition += chapter.quizScenes?.size ?: 0
                }
            }
        }
    }
    /**
     * The version is read before the links coroutine runs. That coroutine's Boolean decides
     * whether the version or -1 is stored.
     */
    suspend fun saveJaltaLor(jaltaLorItem: JaltaLorNetwork, seasonId: Int){
        val jaltaLorVersion = downloadStatus.jaltaLorVersion(jaltaLorItem.id)
        val isDownloaded = coroutineScope {
            JaltaLorLinksCoroutine(this@ContentSyncRepository, jaltaLorItem)(this@coroutineScope)
        }
        // Scene indexes are positions in the list as received, 0-based and unsorted.
        val sceneItems = jaltaLorItem.scenes.mapIndexed{idx, scene -> JaltaLorSceneDb(scene.id, seasonId, jaltaLorItem.id, idx, scene.icon.toMediaFile(), scene.title)}
                // The stored version is -1 when the quiz files could not be downloaded
                val dbModel = JaltaLorDb(
                    jaltaLorItem.id, seasonId, jaltaLorItem.image.toMediaFile(), jaltaLorItem.introduction.mapSectionList(),
                    jaltaLorItem.motivation.mapListOfItems(), jaltaLorItem.welcome.mapItemsResponse(), sceneItems, if (isDownloaded) jaltaLorVersion else -1)

        // The JaltaLor row is inserted before AwaitAllScenesLambda runs over its scene ids.
        // coroutineScope keeps this method suspended until that work ends.
        database.insertJaltaLorContent(dbModel)

        val sceneIds = jaltaLorItem.scenes.map { it.id }
        coroutineScope {
            AwaitAllScenesLambda(this@coroutineScope, sceneIds, this@ContentSyncRepository)()
        }
        val refresher = scopeHolder as AdventureRepository
        // As in syncContent, the reload is fire-and-forget and relies on the same cast.
        refresher.scope.launch {
            ContentLoadAction(refresher)()
        }
    }
    /**
     * The intro chapter row is inserted before its scenes, and the row type comes from toCardModel
     * with ChapterType.INTRO.
     */
    suspend fun saveIntroChapter(seasonNetwork: SeasonNetwork, episodeNetwork: EpisodeNetwork, chapterNetwork: ChapterNetwork, globalPosition: Int){
        with(chapterNetwork){
            val chapterDbModel = toCardModel(chapterNetwork, seasonNetwork.id, episodeNetwork.id, ChapterType.INTRO)
            database.insertChapter(chapterDbModel)
            saveIntroItems(seasonNetwork, episodeNetwork, chapterNetwork, globalPosition)
        }
    }
    /**
     * This mirrors saveChapterItems but reads introScenes and writes the introduction scene types.
     * A null list is reported and no scene rows are written, and scenes are ordered by
     * sceneTittle.
     */
    suspend fun saveIntroItems(seasonNetwork: SeasonNetwork, episodeNetwork: EpisodeNetwork, chapterNetwork: ChapterNetwork, startPosition: Int){
        var chapterGlobalPosition = startPosition
        val scenes = chapterNetwork.introScenes ?:run{
            analytics.reportNullChapterScenes(chapterNetwork.id)
            return
        }
        scenes.sortedWith(compareBy( {it.sceneTittle})).forEach {
            val transform = IntroSceneTransformDb(it.sceneTransform?.position?.toImagePosition() ?: ImagePosition(0f,0f))
            val sceneDbModel = IntroductionSceneDb(it.id, seasonNetwork.id, episodeNetwork.id, chapterNetwork.id, it.order, transform, chapterNetwork.order, episodeNetwork.order, seasonNetwork.order, chapterGlobalPosition, it.sceneTittle)
            database.insertScene(sceneDbModel)
            chapterGlobalPosition += 1
        }
    }

    /**
     * The quiz chapter row is inserted before its scenes and carries only the image position,
     * without an image file.
     */
    suspend fun saveQuizChapter(seasonNetwork: SeasonNetwork, episodeNetwork: EpisodeNetwork, chapterNetwork: ChapterNetwork, globalPosition: Int){
        with(chapterNetwork){
            val chapterDbModel = toCardModel(chapterNetwork, seasonNetwork.id, episodeNetwork.id, ChapterType.QUIZ)
            database.insertChapter(chapterDbModel)
            saveQuizItems(seasonNetwork, episodeNetwork, chapterNetwork, globalPosition)
        }
    }
    /**
     * Unlike default and intro scenes, quiz scenes are sorted by their order field.
     */
    suspend fun saveQuizItems(seasonNetwork: SeasonNetwork, episodeNetwork: EpisodeNetwork, chapterNetwork: ChapterNetwork,startPosition: Int){
        var chapterGlobalPosition = startPosition
        val scenes = chapterNetwork.quizScenes ?:run{
            analytics.reportNullChapterScenes(chapterNetwork.id)
            return
        }
        val sortedScenes = scenes.sortedWith(compareBy( {it.order}))
        sortedScenes.forEach {
            // first() and last() are compared with == against each element. A chapter with one
            // scene marks it both first and last, and an empty list never reaches this line.
            val isFirst = sortedScenes.first() == it
            val isLast = sortedScenes.last() == it
            val transform = QuizSceneTransformDb(it.sceneTransform?.position?.toImagePosition() ?: ImagePosition(0f,0f))
            val sceneDbModel = QuizSceneDb(it.id, seasonNetwork.id, episodeNetwork.id, chapterNetwork.id, it.order, chapterNetwork.order, episodeNetwork.order, seasonNetwork.order, chapterGlobalPosition, transform, sceneMediaFile = it.icon.toMediaFile(), sceneTitle = it.title, isFirstInChapter = isFirst, isLastInChapter = isLast)
            database.insertScene(sceneDbModel)
            chapterGlobalPosition += 1
        }
    }
    /**
     * The season row is written before any of its episodes.
     */
    suspend fun saveSeason(seasonNetwork: SeasonNetwork) {
        val seasonDbModel =
            SeasonModelDb(seasonNetwork.id, seasonNetwork.description, seasonNetwork.order)
        database.insert(seasonDbModel)
        saveEpisodes(seasonNetwork)
    }

    suspend fun saveEpisodes(seasonNetwork: SeasonNetwork) {
        seasonNetwork.episodes.sortedWith(compareBy( {it.order})).forEach { episode ->
            saveEpisode(
                episode, seasonNetwork
            )
        }
    }

    /**
     * Seasons are saved one after another. If one fails partway, the seasons already written stay
     * in the database.
     */
    suspend fun saveSeasons(seasons: List<SeasonNetwork>) {
        seasons.sortedWith(compareBy( {it.order})).forEach { season ->
            saveSeason(season)
        }
    }

    /**
     * A null language falls back to "en". Only a RemoteSuccessResult triggers a sync, and the
     * original result is returned unchanged in every case.
     */
    suspend fun fetchContent(): Result {
        val currentLang = remoteSource.currentLanguage()
        val result = courseApi.payload.getSeasons(currentLang ?: "en")
        if (result is RemoteSuccessResult) {
            @Suppress("UNCHECKED_CAST")
            val seasons = result.data as List<SeasonNetwork>
            syncContent(seasons)
        }
        return result
    }

    /**
     * This follows the same pattern for a single JaltaLor item, and here the requested jaltaLorId
     * is also what saveJaltaLor receives as its seasonId.
     */
    override suspend fun downloadJaltaLor(jaltaLorId: Int) : Result{
        val currentLang = remoteSource.currentLanguage()
        val result = courseApi.payload.getJaltaLor(jaltaLorId, currentLang ?: "en")
        if (result is RemoteSuccessResult) {
            @Suppress("UNCHECKED_CAST")
            val jaltaLorItem = result.data as JaltaLorNetwork
            saveJaltaLor(jaltaLorItem, jaltaLorId)
        }
        return result
    }

}

// The chapter row for the chapter's type: default and introduction chapters keep the image
// transform and image, a quiz chapter keeps only the image position.
private fun toCardModel(chapter: ChapterNetwork, seasonId: Int, episodeId: Int, type: ChapterType): OrderedItem {
    // The value is null when either the chapter transform or its image is missing, and then every
    // chapter type stores a null transform.
    val imageTransform = chapter.chapterTransformNetwork?.chapterImage?.let {
        ChapterImageTransformDb(it.position.toImagePosition(), it.rotation)
    }
    // The when covers all three ChapterType values, so it needs no else branch.
    return when (type) {
        ChapterType.CHAPTER -> DefaultChapterModelDb(chapter.id, seasonId, episodeId, chapter.order, chapter.description,
            imageTransform?.let { DefaultChapterTransformDb(it) }, chapter.chapterImage?.toMediaFile(), chapter.brief)
        ChapterType.INTRO -> IntroductionChapterModelDb(chapter.id, seasonId, episodeId, chapter.order, chapter.description,
            imageTransform?.let { IntroChapterTransformDb(it) }, chapter.chapterImage?.toMediaFile())
        ChapterType.QUIZ -> QuizChapterModelDb(chapter.id, seasonId, episodeId, chapter.order, chapter.description,
            imageTransform?.let { QuizChapterTransformDb(it.position) })
    }
}

// Network to database models of the content written above.
private fun SerializableFloatPoint.toImagePosition(): ImagePosition = ImagePosition(x, y)

/**
 * The conversion is delegated entirely to ProgressIndicator.toDbValue.
 */
private fun MediaFileModelNetwork.toMediaFile(): MediaFileModelDb = ProgressIndicator.toDbValue(this)

// The final quiz's three dialogues keep their frames, each mapped as a lesson dialogue frame.
private fun IntroductionModelNetwork.mapSectionList(): IntroductionModelDb = IntroductionModelDb(frames.map { LessonMappers.mapSection(it) })

/**
 * Frames keep their order because map preserves list order, and each one goes through the same
 * LessonMappers.mapSection used for introduction sections.
 */
private fun MotivationModelNetwork.mapListOfItems(): MotivationModelDb = MotivationModelDb(frames.map { LessonMappers.mapSection(it) })

/**
 * Welcome frames are mapped the same way and in the same order, one database section per network
 * frame.
 */
private fun WelcomeModelNetwork.mapItemsResponse(): WelcomeModelDb = WelcomeModelDb(frames.map { LessonMappers.mapSection(it) })
