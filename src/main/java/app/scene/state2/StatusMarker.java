/*
 * Adds no members to ActivatableState; IdleStatus, LoadingStatus and ReadyStatus implement it.
 */
package app.scene.state2;

public interface StatusMarker extends ActivatableState {}
