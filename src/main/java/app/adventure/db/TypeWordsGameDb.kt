/*
 * Pairs the stored type-words game with a table of serializers that follows the order of its
 * fields.
 */
package app.adventure.db

import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import gamedb.GameOptionsDb

/**
 *  Stored form of a "type words" game: its sentences and its options.
 */
@Suppress("unused", "CanSealedSubClassBeObject")
@kotlinx.serialization.Serializable
data class TypeWordsGameDb(
    val id: Int,
    val sentences: List<TypeWordsGameSentenceDb>,
    val options: GameOptionsDb?
) {
    

    companion object {
        /**
         * Slots follow id, sentences, options; only sentences has an entry, resolved from the
         * module with TypeWordsGameSentenceDbSerializer as fallback.
         */
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            ListSerializer(ContextualSerializer(TypeWordsGameSentenceDb::class, TypeWordsGameSentenceDbSerializer, arrayOf())),
            null,
        )
    }
}
