/*
 * Holds a season, a chapter, a passing status and an optional certificate, encoded by
 * JaltaLorProgressSerializer. The secondary constructor rejects a seen bitmask that is missing any
 * of the four keys.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package progress.network

@kotlinx.serialization.Serializable(with = JaltaLorProgressSerializer::class)
data class JaltaLorProgressNetwork(
    val seasonId: Int,
    val chapterId: Int,
    val passingStatus: Int,
    val certificateData: CertificateDataNetwork?,
) {
    /** Deserialization form: seen holds one bit per key read, all four are required. */
    constructor(seen: Int, seasonId: Int, chapterId: Int, passingStatus: Int, certificateData: CertificateDataNetwork?) : this(
        kotlin.run {
            // 15 is 0b1111. For example, seen 11 (0b1011) has bit 2 clear and throws.
            if (15 != (seen and 15)) {
                kotlinx.serialization.internal.throwMissingFieldException(seen, 15, JaltaLorProgressSerializer.descriptor)
            }
            seasonId
        },
        chapterId,
        passingStatus,
        certificateData,
    )
}
