@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package app.db.replay

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Arcade game data db.
 *
 */
@Serializable
data class ArcadeGameDataDb(
    /**
     * Represents the unique identifier.
     */
    @SerialName("id")
    val id: Int,

    /**
     * Represents the tittle.
     */
    @SerialName("title")
    val tittle: String,

    /**
     * Represents the words.
     */
    @SerialName("words")
    val words: List<String>,
) {
    // Used by the serializer; every element is required, so all three bits must be set in the mask.
    constructor(
        seen: Int,
        id: Int,
        tittle: String?,
        words: List<String>?,
    ) : this(
        id.also {
            // This check runs inside id.also, which is evaluated before tittle!! and words!!. A
            // missing field therefore fails here first; for example, seen = 5 (no title) throws.
            if (7 != (seen and 7)) {
                throwMissingFieldException(seen, 7, ArcadeGameDataDbSerializer.descriptor)
            }
        },
        tittle!!,
        words!!,
    )

    /**
     * Index 2 is shared by serialize, deserialize and childSerializers() in
     * ArcadeGameDataDbSerializer.
     */
    companion object {
        val childSerializers =
            arrayOf<KSerializer<*>?>(
                null,
                null,
                ListSerializer(String.serializer()),
            )
    }
}
