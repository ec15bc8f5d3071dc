package app.scene.state2

/*
 * The checks the scene and chapter state classes share. Each family of states answers
 * isActive/isCompleted/isFailed through these, so the rule for a family stands in one place.
 */

/**
 * A final quiz result is open to play unless it is still locked.
 */
fun isDialogueActive(state: DialogueResult): Boolean = state !is LockedSceneState

/**
 * A final quiz result counts as completed once it was passed, well or with mistakes.
 */
fun isDialogueCompleted(state: DialogueResult): Boolean =
    state is ExcellentSceneState || state is SatisfactorySceneState

/**
 * A final quiz result fails when it ended unsatisfactorily.
 */
fun isDialogueFailed(state: DialogueResult): Boolean = state is UnsatisfactoryResult

/**
 * A chapter's pass state is open unless it is still locked.
 */
fun isPassableActive(state: PassableState): Boolean = state !is Locked

/**
 * A chapter counts as completed once it was passed, well or with mistakes.
 */
fun isPassableCompleted(state: PassableState): Boolean =
    state is Excellent || state is Satisfactorily

/**
 * A chapter fails when it ended unsatisfactorily.
 */
fun isPassableFailed(state: PassableState): Boolean = state is Unsatisfactorily

/**
 * A season outcome is completed only when it was passed.
 */
fun isOutcomeCompleted(outcome: SceneOutcome): Boolean = outcome is PassedSceneOutcome

/**
 * A season outcome fails only as a FailedSceneOutcome.
 */
fun isOutcomeFailed(outcome: SceneOutcome): Boolean = outcome is FailedSceneOutcome

/**
 * A certificate's availability is locked, active or completed; none of these is a failure.
 */
fun isAvailabilityFailed(state: SceneAvailability): Boolean = false
