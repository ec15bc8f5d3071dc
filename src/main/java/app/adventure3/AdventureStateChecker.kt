package app.adventure3

import app.adventure2.AdventureRepository
import app.adventure2.AdventureStateService
import app.scene.state2.ActiveSceneState
import app.season.model.Season
import scene.FindActiveSceneId

/**
 * Answers questions about the player's place in the adventure from the shared adventure state.
 * The DI graph makes it with kind 0 or 1 for the two slots the home screen has; the answers do
 * not depend on it.
 */
class AdventureStateChecker(private val holder: AdventureStateHolder, val kind: Int) : FindActiveSceneId {

    val adventureStateService: AdventureStateService
        get() = holder.adventureStateService

    /**
     * The active chapter's lowest-order scene that is open now (ActiveSceneState); null when no
     * chapter is active or none of its scenes is open.
     */
    override fun findActiveSceneId(): Int? =
        (adventureStateService as AdventureRepository).findActiveScene()
            ?.children
            ?.sortedBy { it.order }
            ?.firstOrNull { it.flow.value is ActiveSceneState }
            ?.contentId

    /** The loaded seasons, in the order the repository keeps them. */
    fun currentSeasons(): List<Season> = adventureStateService.getSeasons()

    /** The same season list, read by the developer scenes list. */
    fun collectPendingItems(): List<Season> = adventureStateService.getSeasons()
}
