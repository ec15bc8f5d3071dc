package app.adventure2

import app.catalog.Item
import app.catalog.QuizChapter
import app.quiz4.JaltaLor
import app.scene.SceneContentItem
import app.season.model.Season
import episode.Episode

/**
 * The adventure tree as the app reads it: seasons with their episodes, chapters and scenes, and
 * the active path through them. AdventureRepository holds it.
 */
interface AdventureStateService {
    fun findActiveEpisode(): Episode?

    /** The chapter the player is on in the active episode, or null. */
    fun findActiveScene(): Item?

    fun currentSeason(): Season?

    fun findSeasonDetail(id: Int): JaltaLor?

    fun getSeasons(): List<Season>

    fun flattenScenes(): ArrayList<SceneContentItem>

    fun findQuizById(id: Int): QuizChapter?

    fun findSceneById(id: Int): SceneContentItem?

    suspend fun resetProgress()
}
