package app.state

/**
 * The player's progress state as the energy tutorial gate holds it; the gate reads nothing from
 * it yet, so it declares no members.
 */
interface ProgressStateStore
