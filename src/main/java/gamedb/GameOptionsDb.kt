@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package gamedb

import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.Serializable

@Serializable(with = GameOptionsDbSerializer::class)
data class GameOptionsDb(
    val considerCase: Boolean?,
    val considerPunctuation: Boolean?
) {
    // Used by the serializer; both fields are required, so a missing one is reported
    constructor(seen: Int, considerCase: Boolean?, considerPunctuation: Boolean?) : this(considerCase, considerPunctuation) {
        // Both bits must be set; e.g. seen = 1 means considerPunctuation was missing.
        if (3 != (seen and 3)) {
            throwMissingFieldException(seen, 3, GameOptionsDbSerializer.descriptor)
        }
    }

    companion object
}
