package app.catalog

import app.scene.SceneContentItem
import app.scene.state2.ActivatableState
import kotlinx.coroutines.flow.StateFlow

/**
 * An item with children, an order, a priority and a schedule.
 */
interface Item {

    /**
     * The chapter's scenes; each implementation narrows the element type to its own scene kind.
     */
    val children: List<SceneContentItem>
    val order: Int
    val priority: Int
    val schedule: StateFlow<ActivatableState>
}
