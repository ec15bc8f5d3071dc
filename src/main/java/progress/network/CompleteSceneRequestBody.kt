/*
 * Request body of a completed scene, with a second constructor that builds it from decoded values
 * and a mask of the keys that were seen.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package progress.network

/**
 * Body of the completed scene request (POST api/progress/v3/).
 */
@kotlinx.serialization.Serializable(with = CompleteSceneRequestBodySerializer::class)
data class CompleteSceneRequestBody(
    val sceneId: Int,
    val chapterId: Int,
    val seasonId: Int,
    val data: CompletedSceneData,
) {
    constructor(seen: Int, sceneId: Int, chapterId: Int, seasonId: Int, data: CompletedSceneData?) : this(
        kotlin.run {
            // 15 is four set bits, one per field, so seen 7 (a key missing) throws before the body
            // is built.
            if (15 != (seen and 15)) {
                kotlinx.serialization.internal.throwMissingFieldException(seen, 15, CompleteSceneRequestBodySerializer.descriptor)
            }
            // data!! runs only after the check has passed.
            sceneId
        },
        chapterId,
        seasonId,
        data!!,
    )
}
