/*
 * Holds one introduction scene record: its ids, its order values and an IntroSceneTransformDb,
 * which IntroductionSceneDbSerializer converts. The serializer creates it through the secondary
 * constructor, which validates that all fields were decoded. compareOrderTo places it among other
 * scenes.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package database.scene

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException
import app.ui.compareByPriority

@Serializable(with = IntroductionSceneDbSerializer::class)
data class IntroductionSceneDb(
    override val sceneId: Int,
    override val seasonId: Int,
    override val episodeId: Int,
    override val chapterId: Int,
    override val order: Int,
    val sceneTransform: IntroSceneTransformDb,
    override val chapterOrder: Int,
    override val episodeOrder: Int,
    override val seasonOrder: Int,
    val orderInEpisode: Int,
    val defaultSceneTittle: String?,
) : SceneModelDb {

    // Used by the serializer: every one of the 11 fields must have its bit set in seen.
    constructor(
        seen: Int,
        sceneId: Int,
        seasonId: Int,
        episodeId: Int,
        chapterId: Int,
        order: Int,
        sceneTransform: IntroSceneTransformDb?,
        chapterOrder: Int,
        episodeOrder: Int,
        seasonOrder: Int,
        orderInEpisode: Int,
        defaultSceneTittle: String?,
    ) : this(
        sceneId.also {
            // Masking with 0x7ff keeps the 11 field bits and ignores any higher bits; for example,
            // seen = 0x5ff (bit 9, orderInEpisode, absent) fails. Running the check in the first
            // argument means it fires before the sceneTransform!! dereference.
            if (2047 != (seen and 0x7ff)) {
                throwMissingFieldException(seen, 2047, IntroductionSceneDbSerializer.descriptor)
            }
        },
        seasonId,
        episodeId,
        chapterId,
        order,
        sceneTransform!!,
        chapterOrder,
        episodeOrder,
        seasonOrder,
        orderInEpisode,
        defaultSceneTittle,
    )

    /**
     * Ordering is handed to compareByPriority, with this scene passed first.
     */
    override fun compareOrderTo(other: SceneModelDb): Int = compareByPriority(this, other)
}
