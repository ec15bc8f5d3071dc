package app.reward3

/** Where a reward stands for the player; a new [RewardState] starts as already past. */
enum class BuildSceneFramesContinuation {
    PAST
}
