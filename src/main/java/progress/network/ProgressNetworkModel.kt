/*
 * The account's progress as five lists, with a constructor for the serializer's decoded values.
 * That constructor first checks the mask of seen keys, then casts each untyped list to its element
 * type. The companion holds one list serializer per element, in descriptor order.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package progress.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

/**
 * The account's progress as the server sends it (GET api/progress/v3/).
 */
@kotlinx.serialization.Serializable(with = ProgressNetworkModelSerializer::class)
data class ProgressNetworkModel(
    val completedScenes: List<SceneProgressNetwork>,
    val personalWords: List<WordProgressNetwork>,
    val quizProgressData: List<QuizProgressNetwork>,
    val jaltaLorProgressData: List<JaltaLorProgressNetwork>?,
    val scenesConfig: List<SceneConfigNetwork>,
) {
    /**
     * The lists arrive as List<*> because the serializers below are typed List<Any?>; the casts
     * check the list itself but not its elements.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        seen: Int,
        completedScenes: List<*>?,
        personalWords: List<*>?,
        quizProgressData: List<*>?,
        jaltaLorProgressData: List<*>?,
        scenesConfig: List<*>?,
    ) : this(
        kotlin.run {
            // 31 is five set bits, one per key, so every key must be present; jaltaLorProgressData
            // may still be null.
            if (31 != (seen and 31)) {
                kotlinx.serialization.internal.throwMissingFieldException(seen, 31, ProgressNetworkModelSerializer.descriptor)
            }
            // The check sits in the first argument, so it runs before any of the casts.
            completedScenes as List<SceneProgressNetwork>
        },
        personalWords as List<WordProgressNetwork>,
        quizProgressData as List<QuizProgressNetwork>,
        jaltaLorProgressData as List<JaltaLorProgressNetwork>?,
        scenesConfig as List<SceneConfigNetwork>,
    )

    /**
     * The cast lets one array hold the five serializers under a single type; index i must match
     * descriptor element i.
     */
    companion object {
        /**
         * One list serializer per element, in descriptor order; ProgressNetworkModelSerializer
         * wraps index 3 (final_quizzes) in nullable.
         */
        val serializers: Array<KSerializer<List<Any?>>> = arrayOf(
            ListSerializer(SceneProgressNetwork.serializer()),
            ListSerializer(WordProgressNetworkSerializer),
            ListSerializer(QuizProgressNetworkSerializer),
            ListSerializer(JaltaLorProgressSerializer),
            ListSerializer(SceneConfigNetworkSerializer),
        ) as Array<KSerializer<List<Any?>>>
    }
}
