/*
 * Bundles an introduction scene with its introduction chapter and the episode and season holding
 * it.
 */
package app.adventure2

import app.scene.IntroductionScene
import app.catalog.IntroductionChapter
import episode.Episode
import app.season.model.Season

data class IntroductionSceneLink(
    val scene: IntroductionScene,
    val chapter: IntroductionChapter,
    val episode: Episode,
    val season: Season
)
