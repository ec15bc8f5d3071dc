package app.typefast

/**
 * Represents a replay of a round of the Type Fast game.
 */
data class Replay(override val round: TypeFastRound) : RoundState
