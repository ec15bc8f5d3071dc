package app.scene.state2;

/**
 * Scene state that exposes its current SceneState through state().
 */
public interface SceneStatusProvider extends SceneStateMarker {

    SceneState state();
}
