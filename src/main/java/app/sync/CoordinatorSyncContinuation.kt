package app.sync

import com.google.android.gms.internal.measurement.j3_2

internal class CoordinatorSyncContinuation(
    private val owner: j3_2
) {
    suspend operator fun invoke(): Any {
        // The cast throws ClassCastException if the held value is not a SyncCoordinator.
        val coordinator = owner.G as SyncCoordinator
        val result = coordinator.runSync()
        return result
    }
}
