package app.adventure.db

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
         * Entries follow property order: sentence has none, and the nullable clues list uses
         * TypeWordsGameSentenceClueDbSerializer.
         */
        val childSerializers: Array<p40.c_2<*>?> = arrayOf(
            null,
            t40.d_2(p40.a_2(TypeWordsGameSentenceClueDb::class, TypeWordsGameSentenceClueDbSerializer, arrayOf()), 0)
        )
    }
}
