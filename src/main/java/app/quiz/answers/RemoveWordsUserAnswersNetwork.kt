package app.quiz.answers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/** User answers of the remove-words game. */
@Serializable(RemoveWordsAnswersSerializer::class)
data class RemoveWordsUserAnswersNetwork(
    val answer: List<String>
) {
    /**
     * Index 0 must match the "answers" element of the serializer's descriptor. Both directions
     * cast it to a list of String.
     */
    companion object {
        /** Serializers of the elements, in descriptor order. */
        val childSerializers: Array<KSerializer<*>> = arrayOf(ListSerializer(String.serializer()))
    }
}
