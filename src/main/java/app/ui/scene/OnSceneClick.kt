/*
 * Scene event carrying the clicked scene item and a loading-state callback.
 */
package app.ui.scene

import app.scene.SceneContentItem

data class OnSceneClick(
    val scene: SceneContentItem,
    val changeLoadingState: (Boolean) -> Unit
) : SceneEvent()
