/*
 * Holds typeAnswer results as a list of String under "answers"; its companion array holds the list
 * serializer shared by TypeAnswerResultUserAnswerDbSerializer's read and write paths.
 */
package app.db.useranswer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable
data class TypeAnswerResultUserAnswerDb(
    @SerialName("answers") val answers: List<String>
) {
    companion object {
        // Element serializers used by TypeAnswerResultUserAnswerDbSerializer.
        val serializers: Array<KSerializer<*>> = arrayOf(ListSerializer(String.serializer()))
    }
}
