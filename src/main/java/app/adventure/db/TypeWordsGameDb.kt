package app.adventure.db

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
        val childSerializers: Array<p40.c_2<*>?> = arrayOf(
            null,
            t40.d_2(p40.a_2(TypeWordsGameSentenceDb::class, TypeWordsGameSentenceDbSerializer, arrayOf()), 0),
            null,
        )
    }
}
