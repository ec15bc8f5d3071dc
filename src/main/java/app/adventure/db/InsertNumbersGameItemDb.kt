/*
 * Holds a sentence, an Int value and a linked theory list. The extra constructor takes the bit
 * mask from InsertNumbersGameItemDbSerializer and requires all three bits before it builds the
 * item.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.adventure.db

import gamedb.GameLinkedTheoryDb
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = InsertNumbersGameItemDbSerializer::class)
data class InsertNumbersGameItemDb(
    val sentence: String,
    val value: Int,
    val linkedTheory: List<GameLinkedTheoryDb>
) {
    // Used by the serializer; each bit of seen marks a decoded field.
    constructor(seen: Int, value: Int, sentence: String?, linkedTheory: List<GameLinkedTheoryDb>?) : this(
        kotlin.run {
            // Example: if sentence and value were read but linked_theory was not, seen is 3 and 7
            // != 3, so this throws.
            if (7 != (seen and 7)) throwMissingFieldException(seen, 7, InsertNumbersGameItemDbSerializer.descriptor)
            sentence!!
        },
        value,
        linkedTheory!!
    )

    companion object {
        val serializers = arrayOf<KSerializer<*>?>(null, null, ListSerializer(GameLinkedTheoryDb.serializer()))
    }
}
