/*
 * Scene-state marker whose implementers expose their progress as a DefaultSceneProgress.
 */
package app.scene.state2;

public interface Stateful extends SceneStateMarker {

    DefaultSceneProgress getState();
}
