/*
 * Holds one stored scene row: its ordering keys, plus its scene data as a serialized string.
 */
package com.prinolix.ed.database.adventure.scene.model

import androidx.annotation.Keep
import database.scene.SceneModel
import serialization.provideDefaultDispatcher

@Keep
internal data class SceneEntity(
    val sceneId: Int,
    val chapterId: Int,
    val episodeId: Int,
    val seasonId: Int,
    val order: Int,
    val sceneDataDb: String,
) {
    internal fun toSceneModelDb(): SceneModel {
        // Decodes again on each call; malformed sceneDataDb throws instead of returning null.
        return provideDefaultDispatcher().decodeFromString(SceneModel.serializer(), sceneDataDb)
    }
}
