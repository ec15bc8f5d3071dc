package app.typefast

/**
 * Represents the tutorial round of the Type Fast game.
 */
data class Tutorial(override val round: TypeFastRound) : RoundState
