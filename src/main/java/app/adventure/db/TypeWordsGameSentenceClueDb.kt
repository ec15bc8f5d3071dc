package app.adventure.db

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import gamedb.GameLinkedTheoryDb
import gamedb.GameLinkedTheoryDbSerializer

/**
 * The clues of a game type words. It is made of the linked theory, a clue and answer list (could be several answers).
 */
@Suppress("unused", "CanSealedSubClassBeObject")
@kotlinx.serialization.Serializable
data class TypeWordsGameSentenceClueDb(
    val linkedTheory: List<GameLinkedTheoryDb>,
    val clue: String?,
    val answer: List<String>
) {
    companion object {
        /**
         * The serializer reads entries 0 and 2 with !!, so they must stay non-null. Entry 1 stays
         * null.
         */
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            ListSerializer(GameLinkedTheoryDbSerializer),
            null,
            ListSerializer(String.serializer())
        )
    }
}
