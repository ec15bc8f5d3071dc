package repository

// Runs one profile action by its id.
interface StatusRepository {
    suspend fun performAction(actionId: Int)
}
