package app.network

import adventure.scene.model.SceneTheoryDb

/** The theory of the scenes the player has reached (SceneTheoryRepository), for the theory items. */
interface SceneTheorySource {
    suspend fun getTheories(): List<SceneTheoryDb>
}
