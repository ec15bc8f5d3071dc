@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.adventure.db

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = TrueFalseMissionDbSerializer::class)
data class TrueFalseMissionDb(
    val value: String,
    val clue: String?
) {
    // Used by the serializer; each bit of seen marks a decoded field.
    constructor(seen: Int, value: String?, clue: String?) : this(
        kotlin.run {
            // Both bits must be set, including clue's, even though clue may be null. For example,
            // seen = 1 throws. The check runs before value!!, so a missing value gives a
            // missing-field error rather than NullPointerException.
            if (3 != (seen and 3)) throwMissingFieldException(seen, 3, TrueFalseMissionDbSerializer.descriptor)
            value!!
        },
        clue
    )
}
