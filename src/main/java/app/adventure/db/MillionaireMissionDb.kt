package app.adventure.db

/**
 * Mission of the million game. It contain a sentence and a clue.
 */
@Suppress("unused", "CanSealedSubClassBeObject")
@kotlinx.serialization.Serializable
data class MillionaireMissionDb(val sentence: String, val clue: String?) {
    
}
