/*
 * Scene event carrying a season id and a loading-state callback.
 */
package app.ui.scene

data class OnJaltaLorClick(
    val seasonId: Int,
    val changeLoadingState: (Boolean) -> Unit
) : SceneEvent()
