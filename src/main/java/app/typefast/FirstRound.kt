package app.typefast

/**
 * Represents the first round of the Type Fast game.
 */
data class FirstRound(override val round: TypeFastRound) : RoundState
