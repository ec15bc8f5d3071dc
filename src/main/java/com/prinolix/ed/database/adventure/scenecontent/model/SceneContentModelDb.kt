/*
 * Holds one scene's content sections and converts them into a SceneContentEntity for storage. Each
 * section is encoded to a string by the format that provideDefaultDispatcher() returns, using a
 * nullable serializer so that an absent section is still written as an encoded null rather than
 * skipped. The practice list is encoded as one string through ListSerializer. The scene id,
 * content version and update flag are copied across unchanged.
 */
package com.prinolix.ed.database.adventure.scenecontent.model

import adventure.scene.model.DialogueModelDb
import adventure.scene.model.InfoModelDb
import adventure.scene.model.IntroductionModelDb
import adventure.scene.model.MotivationModelDb
import adventure.scene.model.PracticeModelDb
import adventure.scene.model.SceneTheoryDb
import adventure.scene.model.SummaryModelDb
import adventure.scene.model.WelcomeModelDb
import androidx.annotation.Keep
import app.shared.ui.provideDefaultDispatcher
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable

/**
 * shouldUpdateContent defaults to false, so callers that leave it out produce entities without the
 * update flag. toSceneContentEntity calls provideDefaultDispatcher() once for each of the seven
 * encoded sections, and since it is internal it can only be called from within this module.
 */
@Keep
data class SceneContentModelDb(
    val sceneId: Int,
    val info: InfoModelDb?,
    val summary: SummaryModelDb?,
    val introduction: IntroductionModelDb?,
    val theory: List<SceneTheoryDb>?,
    val welcome: WelcomeModelDb?,
    val practice: List<PracticeModelDb>?,
    val motivation: MotivationModelDb?,
    val dialogue: DialogueModelDb?,
    val sceneContentVersion: Int,
    val shouldUpdateContent: Boolean = false
) {
    // Theory is not part of the entity; every other section is stored as JSON.
    internal fun toSceneContentEntity(): SceneContentEntity = SceneContentEntity(
        sceneId = sceneId,
        info = provideDefaultDispatcher().encodeToString(InfoModelDb.serializer().nullable, info),
        summary = provideDefaultDispatcher().encodeToString(SummaryModelDb.serializer().nullable, summary),
        introduction = provideDefaultDispatcher().encodeToString(IntroductionModelDb.serializer().nullable, introduction),
        welcome = provideDefaultDispatcher().encodeToString(WelcomeModelDb.serializer().nullable, welcome),
        practice = provideDefaultDispatcher().encodeToString(
            ListSerializer(PracticeModelDb.serializer()).nullable,
            practice
        ),
        motivation = provideDefaultDispatcher().encodeToString(
            MotivationModelDb.serializer().nullable,
            motivation
        ),
        dialogue = provideDefaultDispatcher().encodeToString(DialogueModelDb.serializer().nullable, dialogue),
        sceneContentVersion = sceneContentVersion,
        shouldUpdateContent = shouldUpdateContent
    )
}
