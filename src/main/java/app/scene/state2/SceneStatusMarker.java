/*
 * Adds no members to ActivatableState; the scene status singletons in this package implement it.
 */
package app.scene.state2;

public interface SceneStatusMarker extends ActivatableState {}
