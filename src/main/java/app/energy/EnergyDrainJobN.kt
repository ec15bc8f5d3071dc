package app.energy

import com.prinolix.ed.domain.internal.energy.EnergyController
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Runs until the calling coroutine is cancelled, which takes effect at a delay.
 */
suspend fun energyDrainJobN(energy: EnergyController) {
    // Wait one second before starting the drain job.
    delay(1000)

    while (true) {
        // Read the current count.
        val beforeValue = energy.tellAFriendRewardCount.value
        // A count at or below zero gets no write; 2 reaches 0 after two ticks.
        if (beforeValue > 0) {
            // Count down by one from the current value, never below zero.
            energy.tellAFriendRewardCount.update {
                val newValue = it - 1
                if (newValue < 0) 0 else newValue
            }
        }
        // Wait one second before the next tick.
        delay(1000)
    }
}
