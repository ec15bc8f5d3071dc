/*
 * Serializable sentence-building game payload that carries an id, its choices and an optional list
 * of extra choice strings read from "additional_choices". The companion object exposes one
 * serializer per element, in the order that MakeASentenceGameNetworkSerializer reads them.
 */
package game.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable
data class MakeASentenceGameNetwork(
    val id: Int,
    val choices: List<MakeASentenceChoiceNetwork>,
    @SerialName("additional_choices")
    val additionalChoices: List<String>?
) {
    /**
     * Choices use the custom MakeASentenceChoiceNetworkSerializer rather than a generated
     * serializer(), while the extra choices use the built-in String list serializer.
     */
    companion object {
        /** Element serializers by position (id, choices, additional_choices) for MakeASentenceGameNetworkSerializer. */
        @Suppress("UNCHECKED_CAST")
        val childSerializers: Array<KSerializer<Any>> = arrayOf(
            Int.serializer() as KSerializer<Any>,
            ListSerializer(MakeASentenceChoiceNetworkSerializer) as KSerializer<Any>,
            ListSerializer(String.serializer()) as KSerializer<Any>,
        )
    }
}
