/*
 * Stored sentence of an insert-words game with its clue answers, plus a table of serializers
 * indexed by field position.
 */
package app.adventure.db

import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

@Suppress("unused", "CanSealedSubClassBeObject")
@kotlinx.serialization.Serializable
data class InsertWordsGameSentenceDb(
    val sentence: String,
    val clues: List<InsertWordsGameAnswerDb>
) {
    companion object {
        /**
         * The sentence string has no entry. Clues use the module's contextual serializer, falling
         * back to InsertWordsGameAnswerDbSerializer.
         */
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            ListSerializer(ContextualSerializer(InsertWordsGameAnswerDb::class, InsertWordsGameAnswerDbSerializer, arrayOf()))
        )
    }
}
