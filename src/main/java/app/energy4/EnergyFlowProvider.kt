package app.energy4

import app.event.EnergySocketManager
import javax.inject.Inject
import k40.h0_2

class EnergyFlowProvider
    @Inject
    constructor(
        val energyNetworkService: EnergySocketManager,
    ) {
        // Wraps the socket manager's energyFlow in a new h0_2 on every call.
        fun getEnergyFlow(): h0_2<EnergyDataState> {
            return h0_2(energyNetworkService.energyFlow)
        }
    }
