package app.event

/**
 * The energy socket actions; [value] is the action string sent to and received from the socket.
 */
enum class EnergyActionType(val value: String) {
    RETRIEVE("retrieve"),
    UPDATE("update"),
    DECREASE_GAME_MISTAKE("energy_decrease_for_error"),
    DECREASE_TYPE_FAST_ATTEMPTS("decrease_type_fast_for_lose"),
    INCREASE_TYPE_FAST("energy_increase_type_fast"),
    INCREASE_TELL_A_FRIEND("energy_increase_tell_a_friend"),
}
