package app.event

import androidx.compose.ui.platform.j3_2

class SocketConnectionStarter(val manager: EnergySocketManager) {

    /**
     * Suspends while responses from energySocketApi are collected for this manager.
     */
    suspend fun start() {
        manager.energySocketApi.observeResponse().collect(j3_2(manager, 22))
    }
}
