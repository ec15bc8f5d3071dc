/*
 * Reads and writes the story's seasons, episodes, chapters, scenes and final-quiz content for
 * AdventureDatabaseRepository by delegating to four DAO holders and one JaltaLor repository. Reads
 * map stored entities to model types. Writes build entities from model fields, and for chapters,
 * scenes and final quizzes they also store the whole object as JSON from getJson(). Scene order
 * for navigation comes from walking the season, episode and chapter hierarchy. There is no cache,
 * so each navigation call queries again.
 */
package app.data.loader

import app.chapter.db.OrderedItem
import app.progress.serializers.JaltaLorDb
import app.chapters.ChapterRepository
import app.scenes.SceneRepository
import app.season.SeasonRepository
import app.serialization.getJson
import com.prinolix.ed.database.adventure.chapter.model.ChapterEntity
import com.prinolix.ed.database.adventure.jaltalor.model.JaltaLorEntity
import com.prinolix.ed.database.adventure.scene.model.SceneEntity
import database.scene.SceneModel
import com.prinolix.ed.database.adventure.episode.model.EpisodeModelDb as EpisodeModel
import com.prinolix.ed.database.adventure.season.model.SeasonModelDb
import episode.holder.EpisodeDaoHolder
import jaltalor.JaltaLorRepository

class StoryRepository(
    private val seasonDao: SeasonRepository,
    private val episodeDao: EpisodeDaoHolder,
    private val chapterDao: ChapterRepository,
    private val sceneDao: SceneRepository,
    private val tagDao: JaltaLorRepository
) : AdventureDatabaseRepository {

    /**
     * Reads every chapter row and converts each with toChapterModelDb, so the result holds
     * OrderedItem chapter models.
     */
    override suspend fun getSeasons(): List<OrderedItem> =
        chapterDao.chapterDao.getAllChapters().map { it.toChapterModelDb() }
    override suspend fun getEpisodes(): List<EpisodeModel> =
        episodeDao.episodeDao.getAllEpisodes().map { it.toEpisodeModelDb() }
    /**
     * Returns every scene row as a SceneModel, read flat without any ordering by season or
     * episode.
     */
    override suspend fun getChapters(): List<SceneModel> =
        sceneDao.sceneDao.getAllScenes().map { it.toSceneModelDb() }

    // Scenes of every season, episode and chapter, in story order
    override suspend fun getAllScenes(): List<SceneModel> =
        buildList {
            // Makes one query per season, one per episode and one per chapter. The result's order
            // therefore follows the order in which each DAO query returns its rows.
            seasonDao.getSeasons().forEach { season ->
                episodeDao.episodeDao.getEpisodesBySeasonId(season.seasonId).forEach { episode ->
                    chapterDao.chapterDao.getChaptersByEpisodeId(episode.episodeId).forEach { chapter ->
                        sceneDao.sceneDao.getScenesByChapterId(chapter.chapterId).forEach {
                            add(it.toSceneModelDb())
                        }
                    }
                }
            }
        }

    override suspend fun getSeasonModels(): List<SeasonModelDb> =
        seasonDao.getSeasons().map { it.toSeasonModelDb() }

    override suspend fun getNextSceneId(sceneId: Int): Int? {
        // Rebuilds the full ordered scene list on every call. The cost grows with the size of the
        // whole story.
        val scenes = getAllScenes()
        val index = scenes.indexOfFirst { it.sceneId == sceneId }
        // For scene ids [5, 9, 12], id 9 is at index 1 and yields 12. Id 12 is at index 2, which
        // equals size - 1, so the result is null. An unknown id gives index -1 and also yields
        // null. With duplicate ids, the first match decides.
        if (index != -1 && index < scenes.size - 1) {
            return scenes[index + 1].sceneId
        }
        return null
    }

    /**
     * Returns null when no scene row has this id.
     */
    override suspend fun getScene(sceneId: Int): SceneModel? =
        sceneDao.sceneDao.getSceneById(sceneId)?.toSceneModelDb()

    override suspend fun insertChapter(chapter: OrderedItem) {
        val entity = ChapterEntity(
            chapter.startIndex, // the chapter id (OrderedItem names it startIndex)
            chapter.weight, // the episode id
            chapter.endIndex, // the season id
            chapter.order,
            getJson().encodeToString(OrderedItem.serializer(), chapter)
        )
        chapterDao.chapterDao.insertChapter(entity)
    }

    /**
     * Id columns are copied from the model so rows can be queried by chapter, episode or season,
     * while the JSON column keeps the full scene.
     */
    override suspend fun insertScene(scene: SceneModel) {
        val entity = SceneEntity(
            scene.sceneId,
            scene.chapterId,
            scene.episodeId,
            scene.seasonId,
            scene.order,
            getJson().encodeToString(SceneModel.serializer(), scene)
        )
        sceneDao.sceneDao.insertScene(entity)
    }

    /**
     * Both JaltaLor reads are delegated unchanged to tagDao.
     */
    override suspend fun getFinalQuizzes(): List<JaltaLorDb> = tagDao.getFinalQuizzes()

    override suspend fun getJaltaLorBySeason(seasonId: Int): JaltaLorDb? = tagDao.getJaltaLorBySeason(seasonId)

    /**
     * The two insert overloads convert their model to an entity with toSeasonEntity or
     * toEpisodeEntity. They store no JSON copy.
     */
    override suspend fun insert(season: SeasonModelDb) {
        seasonDao.insert(season.toSeasonEntity())
    }

    override suspend fun insert(episode: EpisodeModel) {
        episodeDao.episodeDao.insert(episode.toEpisodeEntity())
    }

    override suspend fun insertJaltaLorContent(jaltaLor: JaltaLorDb) {
        // Same layout as chapters: id columns plus the whole final quiz as JSON.
        val entity = JaltaLorEntity(jaltaLor.id, jaltaLor.seasonId, getJson().encodeToString(JaltaLorDb.serializer(), jaltaLor))
        tagDao.insert(entity)
    }

}
