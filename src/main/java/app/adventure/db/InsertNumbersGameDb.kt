/*
 * Holds an id and a list of InsertNumbersGameItemDb. InsertNumbersGameDbSerializer records each
 * decoded field as a bit and passes the mask to the seen constructor, which needs both bits.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.adventure.db

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = InsertNumbersGameDbSerializer::class)
data class InsertNumbersGameDb(
    val id: Int,
    val mission: List<InsertNumbersGameItemDb>
) {
    // Used by the serializer; each bit of seen marks a decoded field.
    constructor(seen: Int, id: Int, mission: List<InsertNumbersGameItemDb>?) : this(
        kotlin.run {
            // Example: if only id was decoded, seen is 1 and 3 != 1, so the exception is thrown
            // before mission!! runs.
            if (3 != (seen and 3)) throwMissingFieldException(seen, 3, InsertNumbersGameDbSerializer.descriptor)
            id
        },
        mission!!
    )

    companion object {
        val serializers = arrayOf<KSerializer<*>?>(null, ListSerializer(InsertNumbersGameItemDb.serializer()))
    }
}
