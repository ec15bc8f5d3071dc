/*
 * Fetches one scene's content by index through the account remote repository.
 */
package app.sync3

class FetchItemJob(private val repository: SyncCoordinator, private val index: Int) {
    suspend operator fun invoke() =
        repository.accountRemoteRepository.fetchSceneContent(index)
}
