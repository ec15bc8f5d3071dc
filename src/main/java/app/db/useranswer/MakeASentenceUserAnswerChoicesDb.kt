/*
 * Stores an answer's string choices in a form kotlinx.serialization can encode.
 */
package app.db.useranswer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable
data class MakeASentenceUserAnswerChoicesDb(val choices: List<String>) {
    companion object {
        /**
         * Index 0 holds the List<String> serializer that the companion serializer object uses in
         * both directions.
         */
        val serializers =
            arrayOf<KSerializer<*>>(ListSerializer(String.serializer()))
    }
}
