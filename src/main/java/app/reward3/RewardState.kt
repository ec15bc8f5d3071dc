package app.reward3

import androidx.compose.runtime.mutableStateOf

/**
 * State holder for reward UI data.
 */
class RewardState(
    val title: String?,
    val rewardAmount: String
) {
    /**
     * Both are snapshot state, so composables that read them recompose on change.
     */
    val status = mutableStateOf(BuildSceneFramesContinuation.PAST)
    val visible = mutableStateOf(false)
}
