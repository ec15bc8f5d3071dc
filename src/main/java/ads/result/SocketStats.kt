package ads.result

import app.energy4.EnergyFlowProvider

import kotlinx.coroutines.CoroutineScope

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SocketStats
    constructor(
        socketsNetworkRepository: EnergyFlowProvider,
        ioDispatcher: CoroutineDispatcher,
    ) {
        private val repository = socketsNetworkRepository

        @JvmField
        val openConnections: MutableStateFlow<Int> = MutableStateFlow(0)
        @JvmField
        val pendingCount: MutableStateFlow<Int> = MutableStateFlow(0)
        @JvmField
        val errorCount: MutableStateFlow<Int> = MutableStateFlow(0)
        @JvmField
        val backoffCount: MutableStateFlow<Int> = MutableStateFlow(0)

        fun getOpenConnections(): Int = openConnections.value

        fun getPendingCount(): Int = pendingCount.value

        init {
            val scope = CoroutineScope(ioDispatcher)
            scope.launch {
                // The socket's advertising values: the most rewarded ads a player may watch, the ads
                // left, the energy one ad gives and the seconds until the next one. A missing value
                // leaves its counter as it is.
                repository.getEnergyFlow().collect { state ->
                    state?.advertisingMaxCount?.let { openConnections.value = it }
                    state?.advertisingAmount?.let { pendingCount.value = it }
                    state?.advertisingEnergyIncrease?.let { errorCount.value = it }
                    state?.advertisingTimer?.let { backoffCount.value = it }
                }
            }
            // Counts the backoff down by one every second.
            scope.launch {
                while (true) {
                    delay(1000)
                    val count = backoffCount.value
                    // No update is made once the count reaches zero, and coerceAtLeast keeps the
                    // stored value from going below zero.
                    if (count > 0) backoffCount.update { (it - 1).coerceAtLeast(0) }
                }
            }
        }
    }
