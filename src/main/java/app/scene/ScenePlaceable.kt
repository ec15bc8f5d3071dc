/*
 * A scene content item that also has a slot and a Positioned placement.
 */
package app.scene

interface ScenePlaceable : SceneContentItem {
    val slot: Int

    val placement: Positioned
}
