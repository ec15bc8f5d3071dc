/*
 * Holds a scene's content as separately serialized string sections and turns them into a
 * SceneContentModelDb. toSceneContentModelDb decodes each non-null section with its own serializer
 * and leaves null sections null. It merges caller-supplied theory and word lists into one theory
 * field, and passes the version and update flag through unchanged.
 */
package com.prinolix.ed.database.adventure.scenecontent.model

import androidx.annotation.Keep
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import adventure.scene.model.DialogueModelDb
import adventure.scene.model.InfoModelDb
import adventure.scene.model.IntroductionModelDb
import adventure.scene.model.MotivationModelDb
import adventure.scene.model.PracticeModelDb
import adventure.scene.model.SceneTheoryDb
import adventure.scene.model.SummaryModelDb
import adventure.scene.model.WelcomeModelDb
import serialization.provideDefaultDispatcher

@Keep
data class SceneContentEntity(
    val sceneId: Int,

    val info: String?,
    val summary: String?,
    val introduction: String?,
    val welcome: String?,
    val practice: String?,
    val motivation: String?,
    val dialogue: String?,

    val sceneContentVersion: Int,

    val shouldUpdateContent: Boolean,
) {
    /**
     * words and theories come from the caller, not from this row. Theories come first in the
     * merged list: 2 theories and 3 words give 5 entries, and two empty lists give null.
     */
    internal fun toSceneContentModelDb(
        words: List<SceneTheoryDb>,
        theories: List<SceneTheoryDb>
    ): SceneContentModelDb {
        return SceneContentModelDb(
            sceneId = sceneId,
            info = info?.let {
                // The nullable serializer lets text that encodes null decode to null instead of
                // throwing; malformed text still throws.
                provideDefaultDispatcher().decodeFromString(InfoModelDb.serializer().nullable, it)
            },
            summary = summary?.let {
                provideDefaultDispatcher().decodeFromString(SummaryModelDb.serializer().nullable, it)
            },
            introduction = introduction?.let {
                provideDefaultDispatcher().decodeFromString(IntroductionModelDb.serializer().nullable, it)
            },
            theory = (theories + words).ifEmpty { null },
            welcome = welcome?.let {
                provideDefaultDispatcher().decodeFromString(WelcomeModelDb.serializer().nullable, it)
            },
            practice = practice?.let {
                // Practice is the only section stored as a list of items.
                provideDefaultDispatcher().decodeFromString(ListSerializer(PracticeModelDb.serializer()).nullable, it)
            },
            motivation = motivation?.let {
                provideDefaultDispatcher().decodeFromString(MotivationModelDb.serializer().nullable, it)
            },
            dialogue = dialogue?.let {
                provideDefaultDispatcher().decodeFromString(DialogueModelDb.serializer().nullable, it)
            },
            sceneContentVersion = sceneContentVersion,
            shouldUpdateContent = shouldUpdateContent
        )
    }
}
