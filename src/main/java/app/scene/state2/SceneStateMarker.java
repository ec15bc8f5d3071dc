/*
 * Completion state that also answers whether the scene can be played.
 */
package app.scene.state2;

public interface SceneStateMarker extends CompletionState {

    boolean isPlayable();
}
