package app.energy4

import app.event.EnergyActionType
import app.event.EnergySocketManager
import app.event.OnUpdateEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.asStateFlow

class EnergyFlowProvider
    @Inject
    constructor(
        val energyNetworkService: EnergySocketManager,
    ) : economy.CoinWallet, storage.KeyValueStore {
        // Wraps the socket manager's energy updates in a new read-only flow on every call.
        fun getEnergyFlow(): StateFlow<OnUpdateEvent?> {
            return energyNetworkService.dataState.asStateFlow()
        }

        // Each change the player makes locally is also sent to the energy socket.
        fun decreaseGameMistake() = energyNetworkService.sendEnergyAction(EnergyActionType.DECREASE_GAME_MISTAKE)

        fun increaseTellAFriend() = energyNetworkService.sendEnergyAction(EnergyActionType.INCREASE_TELL_A_FRIEND)

        fun increaseTypeFast() = energyNetworkService.sendEnergyAction(EnergyActionType.INCREASE_TYPE_FAST)

        fun decreaseTypeFastAttempts() = energyNetworkService.sendEnergyAction(EnergyActionType.DECREASE_TYPE_FAST_ATTEMPTS)
    
        // The shop's wallet and stored values are the socket's last update: coins, energy and the
        // premium flag.
        override val account: economy.CoinWallet.Account
            get() = object : economy.CoinWallet.Account {
                // 1 while the socket reports the player premium, else 0.
                override val premiumLevel: StateFlow<Int> =
                    MutableStateFlow(if (getEnergyFlow().value?.privilege?.isPremium == true) 1 else 0)
            }

        override fun balance(): Int = getEnergyFlow().value?.coinsAmount ?: 0

        // The socket pushes its values by itself; there is nothing to fetch when the shop opens.
        override suspend fun load() {}

        override fun energyFlow(): Flow<Int> = getEnergyFlow().mapNotNull { it?.energyAmount }

        override fun coinsFlow(): Flow<Int> = getEnergyFlow().mapNotNull { it?.coinsAmount }
}
