/*
 * Holds one sentence item: an id, its word list and an int listenable value.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.theory.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.ArrayListSerializer

@Serializable
data class TheorySentenceItemNetwork(
    val id: Int,
    val sentenceWords: List<TheoryWordItemNetwork>,
    val listenable: Int,
) {
    companion object {
        /**
         * Indexed like the descriptor; the two int elements need no entry, and entry 1 decodes the
         * words with TheoryWordItemNetwork's serializer.
         */
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            ArrayListSerializer(TheoryWordItemNetwork.serializer()),
            null,
        )
    }
}
