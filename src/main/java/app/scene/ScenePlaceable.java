package app.scene;

/**
 * A scene content item that also has a slot and a placement.
 */
public interface ScenePlaceable extends SceneContentItem {
    int getSlot();

    Positioned getPlacement();
}
