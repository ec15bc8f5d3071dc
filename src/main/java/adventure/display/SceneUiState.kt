package adventure.display

import app.scene.SceneContentItem

/**
 * A read-only view of a scene's content item; every scenario exposes the scene it runs as
 * specState.
 */
interface SceneUiState {
    val specState: SceneContentItem
}
