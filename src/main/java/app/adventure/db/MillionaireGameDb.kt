package app.adventure.db

import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * mission has no default, so its key must appear in the input even when null.
 *
 * Contain the game to be played in the game "Million". It contains the correct answer index, the
 * choices and the mission (optional) and the type of the game.
 */
@Suppress("unused", "ArrayInDataClass", "CanSealedSubClassBeObject")
@Serializable
@SerialName("com.prinolix.ed.database.adventure.scenecontent.model.practice.games.MillionaireGameDb")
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
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            MillionaireGameType
                .serializer(),
            null,
            ListSerializer(ContextualSerializer(MillionaireChoiceItemDb::class, MillionaireChoiceItemDbSerializer, arrayOf())),
            ListSerializer(ContextualSerializer(MillionaireMissionDb::class, MillionaireMissionDbSerializer, arrayOf()))
        )
    }
}
