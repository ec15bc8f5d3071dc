/*
 * Holds one theory example: an id plus its sentences, read from the "items" key.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.theory.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.ArrayListSerializer

@Serializable
data class TheoryExampleNetwork(
    val id: Int,
    @SerialName("items")
    val examples: List<TheorySentenceNetwork>,
) {
    companion object {
        /**
         * Indexed like the descriptor elements; id needs no entry, and entry 1 decodes the list
         * through TheorySentenceNetworkSerializer.
         */
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            ArrayListSerializer(TheorySentenceNetworkSerializer),
        )
    }
}
