/*
 * Pairs a JaltaLor scene with its season, with no episode or chapter level.
 */
package app.adventure2

import app.scene.JaltaLorScene
import app.season.model.Season

data class JaltaLorSceneLink(
    val scene: JaltaLorScene,
    val season: Season
)
