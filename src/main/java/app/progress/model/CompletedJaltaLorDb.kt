/*
 * Stores a finished item's id, season, status, optional certificate and per-scene progress list,
 * serialized through CompletedJaltaLorDbSerializer. The extra constructor takes a seen-bit mask
 * from decoding and rejects incomplete input. The companion lists element serializers by property
 * position.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.progress.model

import app.progress.model.JaltaLorProgressDataDb
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = CompletedJaltaLorDbSerializer::class)
data class CompletedJaltaLorDb(
    val jaltaLorId: Int,
    val seasonId: Int,
    val status: JaltaLorStatus,
    val certificateData: CompletedJaltaLorCertificateData?,
    val currentScenesProgress: List<JaltaLorProgressDataDb>,
) {
    // Decoding constructor: seen1 has one bit per decoded element, all five are required.
    internal constructor(
        seen1: Int,
        jaltaLorId: Int,
        seasonId: Int,
        status: JaltaLorStatus?,
        certificateData: CompletedJaltaLorCertificateData?,
        currentScenesProgress: List<JaltaLorProgressDataDb>?,
    ) : this(
        jaltaLorId = kotlin.run {
            // The mask check sits in the first argument, which Kotlin evaluates before the later
            // !! casts, so missing fields raise a missing-field exception instead of a
            // NullPointerException; for example seen1 = 0b10111 (23) lacks bit 3, certificateData,
            // and throws because 23 is not 31.
            if (0b11111 != (seen1 and 0b11111)) throwMissingFieldException(seen1, 0b11111, CompletedJaltaLorDbSerializer.descriptor)
            jaltaLorId
        },
        seasonId = seasonId,
        status = status!!,
        certificateData = certificateData,
        currentScenesProgress = currentScenesProgress!!,
    )

    companion object CompletedJaltaLorDbCompanion {
        // Indices 0, 1 and 3 are null: the ids are plain Ints and the certificate has its own
        // serializer.
        internal val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            null,
            JaltaLorStatus.serializer(),
            null,
            ListSerializer(JaltaLorProgressDataDbSerializer),
        )
    }
}
