package database.scene

import kotlinx.serialization.KSerializer

/**
 * A stored scene of the adventure map (serial name ...scene.model.SceneModelDb): a default scene,
 * an introduction scene or a quiz scene, each placed by its season, episode and chapter and by its
 * order inside them. Stored as JSON in SceneEntity.sceneDataDb.
 */
sealed interface SceneModelDb {
    val sceneId: Int
    val seasonId: Int
    val episodeId: Int
    val chapterId: Int
    val order: Int
    val chapterOrder: Int
    val episodeOrder: Int
    val seasonOrder: Int

    /** Negative when this scene comes before [other] on the map, positive when after. */
    fun compareOrderTo(other: SceneModelDb): Int

    companion object {
        // The subclasses are told apart by their serial names, see SceneModelDbSerializers.
        fun serializer(): KSerializer<SceneModelDb> = SceneModelDbSerializers.serializer()
    }
}

/** The name the loaders and the scene entity use for a stored scene. */
typealias SceneModel = SceneModelDb
