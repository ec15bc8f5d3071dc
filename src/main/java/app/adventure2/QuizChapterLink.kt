/*
 * Ties a quiz chapter to the episode and season that contain it.
 */
package app.adventure2

import app.catalog.QuizChapter
import episode.Episode
import app.season.model.Season

data class QuizChapterLink(
    val chapter: QuizChapter,
    val episode: Episode,
    val season: Season
)
