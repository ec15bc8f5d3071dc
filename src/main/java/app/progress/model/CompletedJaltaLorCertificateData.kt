/*
 * Holds a finished certificate's total score, date in seconds and completed scenes, and is encoded
 * by a custom serializer that decodes through the internal constructor. That constructor checks
 * the seen-bits mask before building the object. The companion supplies the list serializer for
 * the third element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.progress.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = CompletedJaltaLorCertificateDataSerializer::class)
data class CompletedJaltaLorCertificateData(
    val totalScore: Int,
    val dateSeconds: Int,
    val completedScenes: List<CompletedJaltaLorScene>,
) {
    // Decoding constructor: seen1 has one bit per decoded element, all three are required.
    internal constructor(seen1: Int, totalScore: Int, dateSeconds: Int, completedScenes: List<CompletedJaltaLorScene>?) : this(
        totalScore = kotlin.run {
            // Example: seen1 = 0b101 means dateSeconds was never decoded, so the masked value is
            // 0b101, not 0b111, and decoding fails here before any field is used.
            if (0b111 != (seen1 and 0b111)) throwMissingFieldException(seen1, 0b111, CompletedJaltaLorCertificateDataSerializer.descriptor)
            totalScore
        },
        dateSeconds = dateSeconds,
        completedScenes = completedScenes!!,
    )

    companion object JaltaLorCertificateDataCompanion {
        // Only index 2 is used; the first two elements are plain Ints.
        internal val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            null,
            ListSerializer(CompletedJaltaLorSceneSerializer),
        )
    }
}
