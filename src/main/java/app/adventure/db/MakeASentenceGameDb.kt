@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.adventure.db

import kotlinx.serialization.Contextual
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Each element's serializer comes from the SerializersModule when one is registered, otherwise the
 * generated one.
 */
@Serializable(with = MakeASentenceGameDbSerializer::class)
data class MakeASentenceGameDb(val id: Int,
                               val choices: List<@Contextual MakeASentenceChoiceDb>,
                               val additionalChoices: List<String>) {
    // Used by the serializer; each bit of seen marks a decoded field, all three are required.
    constructor(seen: Int, id: Int, choices: List<MakeASentenceChoiceDb>?, additionalChoices: List<String>?) : this(
        kotlin.run {
            if (7 != (seen and 7)) throwMissingFieldException(seen, 7, MakeASentenceGameDbSerializer.descriptor)
            id
        },
        choices!!,
        additionalChoices!!
    )

    companion object {
        // The entry for id is null; choices resolve contextually, falling back to the generated serializer.
        val childSerializers = arrayOf<KSerializer<*>?>(
            null,
            ListSerializer(ContextualSerializer(MakeASentenceChoiceDb::class, MakeASentenceChoiceDb.serializer(), arrayOf())),
            ListSerializer(String.serializer())
        )
    }
}
