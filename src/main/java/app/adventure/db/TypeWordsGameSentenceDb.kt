/*
 * Holds one sentence and an optional list of clues for storage, with a table of serializers
 * indexed by field position.
 */
package app.adventure.db

import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

/**
 * Contains the persisted representation of a sentence of a game "type words".
 */
@Suppress("unused", "CanSealedSubClassBeObject")
@kotlinx.serialization.Serializable
data class TypeWordsGameSentenceDb(
    val sentence: String,
    val clues: List<TypeWordsGameSentenceClueDb>?
) {
    companion object {
        /**
         * The sentence needs no entry. Clue lists resolve from the module or fall back to
         * TypeWordsGameSentenceClueDbSerializer.
         */
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            ListSerializer(ContextualSerializer(TypeWordsGameSentenceClueDb::class, TypeWordsGameSentenceClueDbSerializer, arrayOf()))
        )
    }
}
