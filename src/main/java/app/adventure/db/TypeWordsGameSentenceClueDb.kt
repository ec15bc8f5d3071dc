package app.adventure.db

import app.adventure.db.common.GameLinkedTheoryDb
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
        val childSerializers: Array<p40.c_2<*>?> = arrayOf(
            t40.d_2(GameLinkedTheoryDbSerializer, 0),
            null,
            t40.d_2(t40.r1_2.a, 0)
        )
    }
}
