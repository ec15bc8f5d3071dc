/*
 * Holds an elneTec answer as a list of Int under "answers"; its companion array holds the list
 * serializer that ElneTecUserAnswerDbSerializer uses for both reading and writing.
 */
package app.db.useranswer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable
data class ElneTecUserAnswerDb(
    @SerialName("answers") val answer: List<Int>
) {
    companion object {
        // Element serializers used by ElneTecUserAnswerDbSerializer.
        val serializers: Array<KSerializer<*>> = arrayOf(ListSerializer(Int.serializer()))
    }
}
