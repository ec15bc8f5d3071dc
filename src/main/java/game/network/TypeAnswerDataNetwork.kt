/*
 * Serializable typed-answer payload that holds linked theory entries, a list of string values and
 * an optional clue.
 */
package game.network

import alert.config.GameLinkedTheoryNetwork
import alert.config.GameLinkedTheoryNetworkSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Clue is nullable, so a payload may carry null for it.
 */
@Serializable
data class TypeAnswerDataNetwork(
    val linkedTheory: List<GameLinkedTheoryNetwork>,
    val value: List<String>,
    val clue: String?
) {
    /**
     * The theory list is serialized with GameLinkedTheoryNetworkSerializer, and each list
     * serializer is cast to KSerializer<Any> so that both fit in one array.
     */
    companion object {
        /** Element serializers by position (linked_theory, value) for TypeAnswerDataNetworkSerializer. */
        @Suppress("UNCHECKED_CAST")
        val childSerializers: Array<KSerializer<Any>> = arrayOf(
            ListSerializer(GameLinkedTheoryNetworkSerializer) as KSerializer<Any>,
            ListSerializer(String.serializer()) as KSerializer<Any>,
        )
    }
}
