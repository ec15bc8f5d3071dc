package app.shared.ui

import app.scene.state2.IdleSceneStatus
import app.scene.state2.PendingSceneStatus
import app.scene.state2.SceneStatusMarker

/*
 * The checks of the default chapter statuses (SceneStatusMarker): a chapter waits locked as
 * PendingSceneStatus, is opened as ActiveSceneStatus and ends as IdleSceneStatus.
 */

/** A default chapter is open once it has left PendingSceneStatus. */
fun isSceneStatusActive(status: SceneStatusMarker): Boolean = status !is PendingSceneStatus

/** A default chapter counts as completed once it is IdleSceneStatus. */
fun isSceneStatusCompleted(status: SceneStatusMarker): Boolean = status is IdleSceneStatus

/** A default chapter has no failed status. */
fun isSceneStatusFailed(status: SceneStatusMarker): Boolean = false
