package app.adventure.db

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import gamedb.GameLinkedTheoryDb
import gamedb.GameLinkedTheoryDbSerializer

/**
 * Answers of the game "Insert words". Contain the linked theory, the clues and the answers.
 */
@Suppress("unused", "CanSealedSubClassBeObject")
@kotlinx.serialization.Serializable
data class InsertWordsGameAnswerDb(
    val linkedTheory: List<GameLinkedTheoryDb>,
    val clues: String?,
    val answers: String?
) {
    companion object {
        /**
         * One entry per property, in declaration order. Neither clues nor answers has an entry.
         */
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            ListSerializer(GameLinkedTheoryDbSerializer),
            null,
            null
        )
    }
}
