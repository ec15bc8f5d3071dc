package app.adventure.db

/**
 * Contain the game to be played in the game "Million". It contains the correct answer index, the
 * choices and the mission (optional) and the type of the game.
 */
@Suppress("unused", "ArrayInDataClass", "CanSealedSubClassBeObject")
@kotlinx.serialization.Serializable
data class MillionaireGameDb(
    val id: Int,
    val type: MillionaireGameType,
    val correctIndex: Int,
    val choices: List<MillionaireChoiceItemDb>,
    val mission: List<MillionaireMissionDb>?,
) {
    companion object {
        /**
         * Entries follow property order. Index 1 is built from every MillionaireGameType value, so
         * it changes when a constant is added or renamed. id and correctIndex have none.
         */
        val childSerializers: Array<p40.c_2<*>?> = arrayOf(
            null,
            f50.l_2
                .k
                (MillionaireGameType.values(), "com.prinolix.ed.database.adventure.scenecontent.model.practice.games.MillionaireGameTypeDb"),
            null,
            t40.d_2(p40.a_2(MillionaireChoiceItemDb::class, MillionaireChoiceItemDbSerializer, arrayOf()), 0),
            t40.d_2(p40.a_2(MillionaireMissionDb::class, MillionaireMissionDbSerializer, arrayOf()), 0)
        )
    }
}
