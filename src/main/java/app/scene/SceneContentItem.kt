/*
 * A scene item keyed by contentId and ranked by order; withContent yields an item for new content.
 */
package app.scene

import com.prinolix.ed.domain.model.scene.SceneContent

import kotlinx.coroutines.flow.StateFlow

interface SceneContentItem {
    val contentId: Int

    val content: SceneContent?

    fun withContent(content: SceneContent): SceneContentItem

    val flow: StateFlow<Any?>

    val order: Int
}
