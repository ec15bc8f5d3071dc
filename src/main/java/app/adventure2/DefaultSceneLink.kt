/*
 * Groups a default scene with the chapter, episode and season that contain it.
 */
package app.adventure2

import app.scene.DefaultScene
import app.catalog.DefaultChapter
import episode.Episode
import app.season.model.Season

data class DefaultSceneLink(
    val scene: DefaultScene,
    val chapter: DefaultChapter,
    val episode: Episode,
    val season: Season
)
