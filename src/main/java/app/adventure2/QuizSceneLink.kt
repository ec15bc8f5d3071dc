/*
 * Links one quiz scene to its quiz chapter, and that chapter's episode and season.
 */
package app.adventure2

import app.scene.QuizScene
import app.catalog.QuizChapter
import episode.Episode
import app.season.model.Season

data class QuizSceneLink(
    val scene: QuizScene,
    val chapter: QuizChapter,
    val episode: Episode,
    val season: Season
)
