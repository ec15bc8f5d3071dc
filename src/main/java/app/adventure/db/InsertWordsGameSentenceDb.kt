package app.adventure.db

@Suppress("unused", "CanSealedSubClassBeObject")
@kotlinx.serialization.Serializable
data class InsertWordsGameSentenceDb(
    val sentence: String,
    val clues: List<InsertWordsGameAnswerDb>
) {
    companion object {
        /**
         * Entries follow property order: sentence has none, and clues uses
         * InsertWordsGameAnswerDbSerializer.
         */
        val childSerializers: Array<p40.c_2<*>?> = arrayOf(
            null,
            t40.d_2(p40.a_2(InsertWordsGameAnswerDb::class, InsertWordsGameAnswerDbSerializer, arrayOf()), 0)
        )
    }
}
