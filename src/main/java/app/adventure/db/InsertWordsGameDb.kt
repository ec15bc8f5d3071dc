package app.adventure.db

@Suppress("unused", "CanSealedSubClassBeObject")
@kotlinx.serialization.Serializable
data class InsertWordsGameDb(
    val id: Int,
    val sentences: List<InsertWordsGameSentenceDb>,
    val additionalChoices: List<String>
) {
    companion object {
        /**
         * One entry per property, in declaration order. Only sentences and additionalChoices have
         * entries, and id has none.
         */
        val serializers: Array<p40.c_2<*>?> = arrayOf(
            null,
            t40.d_2(p40.a_2(InsertWordsGameSentenceDb::class, InsertWordsGameSentenceDbSerializer, arrayOf()), 0),
            t40.d_2(t40.r1_2.a, 0)
        )
    }
}
