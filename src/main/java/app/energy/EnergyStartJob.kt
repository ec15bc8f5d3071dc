package app.energy

import androidx.compose.ui.platform.j3_2
import com.prinolix.ed.domain.internal.energy.EnergyController

/**
 * Suspends while the flow is collected; cancelling the caller stops collection.
 */
suspend fun energyStartJob(energy: EnergyController) {
    // Collect the repository's flow with the energy collector; this never completes.
    energy.socketsNetworkRepository.observe().collect(
        j3_2(
            energy,
            16
        )
    )
}
