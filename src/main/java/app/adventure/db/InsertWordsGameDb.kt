/*
 * Stored form of an insert-words game: an id, its sentences and extra choice strings, plus a table
 * of serializers indexed by field position.
 */
package app.adventure.db

import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Suppress("unused", "CanSealedSubClassBeObject")
@kotlinx.serialization.Serializable
data class InsertWordsGameDb(
    val id: Int,
    val sentences: List<InsertWordsGameSentenceDb>,
    val additionalChoices: List<String>
) {
    companion object {
        /**
         * Slot 0 is null for the Int id. The sentence list resolves through the serializers module
         * and falls back to InsertWordsGameSentenceDbSerializer.
         */
        val serializers: Array<KSerializer<*>?> = arrayOf(
            null,
            ListSerializer(ContextualSerializer(InsertWordsGameSentenceDb::class, InsertWordsGameSentenceDbSerializer, arrayOf())),
            ListSerializer(String.serializer())
        )
    }
}
