/*
 * Video action with a URI; plays and displays when ready by default.
 */
package alert

data class InitialiseVideo(
    val videoUri: String,
    val playWhenReady: Boolean = true,
    val displayWhenReady: Boolean = true,
    val initialiseFullScreen: Boolean = false,
) : VideoAction()
