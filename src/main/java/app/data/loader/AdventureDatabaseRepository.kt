package app.data.loader

import app.chapter.db.OrderedItem
import app.progress.serializers.JaltaLorDb
import com.prinolix.ed.database.adventure.episode.model.EpisodeModelDb
import com.prinolix.ed.database.adventure.season.model.SeasonModelDb
import database.scene.SceneModel

/**
 * The adventure map as stored on the device: seasons, episodes, chapters and scenes.
 * StoryRepository is the implementation, reading and writing them through the Room DAOs.
 */
interface AdventureDatabaseRepository {
    suspend fun getSeasons(): List<OrderedItem>

    suspend fun getEpisodes(): List<EpisodeModelDb>

    /** Every stored scene, as StoryRepository reads them from the scene table. */
    suspend fun getChapters(): List<SceneModel>

    suspend fun getAllScenes(): List<SceneModel>

    suspend fun getSeasonModels(): List<SeasonModelDb>

    /** The scene after [sceneId] on the map, or null. */
    suspend fun getNextSceneId(sceneId: Int): Int?

    /** Null when no scene has this id. */
    suspend fun getScene(sceneId: Int): SceneModel?

    suspend fun insertChapter(chapter: OrderedItem)

    suspend fun insertScene(scene: SceneModel)

    /** Every stored season final quiz. */
    suspend fun getFinalQuizzes(): List<JaltaLorDb>

    /** The season's stored final quiz, or null. */
    suspend fun getJaltaLorBySeason(seasonId: Int): JaltaLorDb?

    suspend fun insert(season: SeasonModelDb)

    suspend fun insert(episode: EpisodeModelDb)

    suspend fun insertJaltaLorContent(jaltaLor: JaltaLorDb)
}
