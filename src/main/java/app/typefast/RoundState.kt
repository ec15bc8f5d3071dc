package app.typefast

/**
 * How a Type Fast round is entered: the tutorial, the first round or a replay.
 */
sealed interface RoundState {
    /** The round being played. */
    val round: TypeFastRound
}
