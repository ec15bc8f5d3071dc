/*
 * Scene status variant that wraps a list of introduction states.
 */
package app.scene6

import onboarding.IntroductionState

data class DefaultScreen(
    val openSceneScreenViewModel: List<IntroductionState>
) : SceneStatusProvider
