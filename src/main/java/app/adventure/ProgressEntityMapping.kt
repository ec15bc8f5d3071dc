package app.adventure

import app.progress.model.ProgressDataDb
import com.prinolix.ed.database.progress.model.AdventureProgressEntity
import kotlinx.serialization.KSerializer
import serialization.provideDefaultDispatcher

/**
 * The scene progress as its stored row: keyed by its scene, the whole progress kept as JSON through
 * the polymorphic serializer of every progress kind.
 */
@Suppress("UNCHECKED_CAST")
fun ProgressDataDb.toAdventureEntity(): AdventureProgressEntity = AdventureProgressEntity(
    sceneId,
    provideDefaultDispatcher().encodeToString(ProgressDataDb.Companion.serializer() as KSerializer<ProgressDataDb>, this)
)
