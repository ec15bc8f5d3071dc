@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package gamedb

import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.Serializable

@Serializable(with = GameLinkedTheoryDbSerializer::class)
data class GameLinkedTheoryDb(
    val id: Int,
    val type: Int,
    val theoryTitle: String?
) {
    // Used by the serializer; every field is required, so a missing one is reported
    constructor(seen: Int, id: Int, type: Int, theoryTitle: String?) : this(id, type, theoryTitle) {
        // All three bits must be set; e.g. seen = 5 means type was missing.
        if (7 != (seen and 7)) {
            throwMissingFieldException(seen, 7, GameLinkedTheoryDbSerializer.descriptor)
        }
    }

    companion object
}
