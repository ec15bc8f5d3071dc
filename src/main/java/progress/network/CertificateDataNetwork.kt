/*
 * Models certificate data (total score, date and per-scene scores) encoded by
 * CertificateDataSerializer. The secondary constructor checks a bitmask of keys read before it
 * builds the object, and the companion supplies the scene-list serializer.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package progress.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = CertificateDataSerializer::class)
data class CertificateDataNetwork(
    val totalScore: Int,
    val date: Int,
    val scenesScore: List<SceneScoreNetwork>,
) {
    /** Deserialization form: seen holds one bit per key read, all three are required. */
    @Suppress("UNCHECKED_CAST")
    constructor(seen: Int, totalScore: Int, date: Int, scenesScore: List<*>?) : this(
        kotlin.run {
            // Masking with 7 keeps bits 0 to 2. For example, seen 5 (0b101) leaves bit 1 clear, so
            // the check fails and throws.
            if (7 != (seen and 7)) {
                kotlinx.serialization.internal.throwMissingFieldException(seen, 7, CertificateDataSerializer.descriptor)
            }
            totalScore
        },
        date,
        scenesScore as List<SceneScoreNetwork>,
    )

    companion object {
        val childSerializers: Array<KSerializer<*>?> = arrayOf(null, null, ListSerializer(
            SceneScoreSerializer))
    }
}
