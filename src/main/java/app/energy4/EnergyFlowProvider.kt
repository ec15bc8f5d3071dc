package app.energy4

import app.event.EnergyActionType
import app.event.EnergySocketManager
import app.event.OnUpdateEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class EnergyFlowProvider
    @Inject
    constructor(
        val energyNetworkService: EnergySocketManager,
    ) {
        // Wraps the socket manager's energy updates in a new read-only flow on every call.
        fun getEnergyFlow(): StateFlow<OnUpdateEvent?> {
            return energyNetworkService.dataState.asStateFlow()
        }

        // Each change the player makes locally is also sent to the energy socket.
        fun decreaseGameMistake() = energyNetworkService.sendEnergyAction(EnergyActionType.DECREASE_GAME_MISTAKE)

        fun increaseTellAFriend() = energyNetworkService.sendEnergyAction(EnergyActionType.INCREASE_TELL_A_FRIEND)

        fun increaseTypeFast() = energyNetworkService.sendEnergyAction(EnergyActionType.INCREASE_TYPE_FAST)

        fun decreaseTypeFastAttempts() = energyNetworkService.sendEnergyAction(EnergyActionType.DECREASE_TYPE_FAST_ATTEMPTS)
    }
