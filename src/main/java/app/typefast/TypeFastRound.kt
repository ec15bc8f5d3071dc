package app.typefast

/**
 * Represents a single round in the Type Fast game.
 */
data class TypeFastRound(
    /** The title of this round. */
    val tittle: String,
    /** The list of words for this round. */
    val words: List<String>,
    /** The number of this round. */
    val round: Int,
    /** whether this round is a tutorial or not */
    val tutorial: Boolean,
)
