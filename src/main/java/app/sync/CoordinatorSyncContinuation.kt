/*
 * Casts the held owner to a SyncCoordinator and runs its sync, returning that result unchanged.
 */
package app.sync

internal class CoordinatorSyncContinuation(
    private val owner: Any
) {
    suspend operator fun invoke(): Any {
        // A ClassCastException is thrown here when owner is not a SyncCoordinator.
        val coordinator = owner as SyncCoordinator
        val result = coordinator.runSync()
        return result
    }
}
