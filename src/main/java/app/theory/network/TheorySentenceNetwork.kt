/*
 * Describes a sentence as an Int id with an optional list of optional items, and keeps a
 * serializer for each field in field order. The file-wide suppression lets this code reach the
 * library-internal IntSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.theory.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.IntSerializer

/**
 * Serialization goes through the named serializer, not a generated one.
 */
@Serializable(with = TheorySentenceNetworkSerializer::class)
data class TheorySentenceNetwork(
    val id: Int,
    val items: List<@Serializable TheorySentenceItemNetwork?>?
) {
    companion object {
        // Slot 0 is the Int id; slot 1 is the list of nullable items.
        @Suppress("UNCHECKED_CAST")
        val childSerializers: Array<KSerializer<Any>> = arrayOf(
            IntSerializer as KSerializer<Any>,
            ListSerializer(TheorySentenceItemNetworkSerializer.nullable) as KSerializer<Any>,
        )
    }
}
