/*
 * Holds one theory section of a scene content as an encoded string with its order, and decodes it
 * back into a SceneTheoryDb.
 */
package com.prinolix.ed.database.adventure.scenecontent.model.theory.model

import adventure.scene.model.SceneTheoryDb
import androidx.annotation.Keep
import app.shared.ui.provideDefaultDispatcher

@Keep
data class TheoryEntity(
    val theoryId: Int,
    val sceneContentId: Int,
    val sceneTheoryDb: String,
    val order: Int,
) {
    /**
     * Decodes again on every call, because nothing is cached.
     */
    fun toSceneTheoryDb(): SceneTheoryDb {
        return provideDefaultDispatcher().decodeFromString(
            SceneTheoryDb.serializer(),
            sceneTheoryDb
        )
    }
}
