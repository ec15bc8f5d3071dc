package app.quiz.answers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/** User answers of the insert-numbers game. */
@Serializable(InsertNumbersAnswersSerializer::class)
data class InsertNumbersUserAnswersNetwork(
    val answer: List<Int>
) {
    /**
     * Index 0 must match the "answers" element of the serializer's descriptor. Both directions
     * cast it to a list of Int.
     */
    companion object {
        /** Serializers of the elements, in descriptor order. */
        val childSerializers: Array<KSerializer<*>> = arrayOf(ListSerializer(Int.serializer()))
    }
}
