package app.frame

/**
 * What the scene's frame builder hands back while it builds a dialogue's frames: a LayoutInfo
 * request (new background, character, Rive file, next content) or Default when nothing is asked.
 */
sealed class BuildSceneFramesContinuation {
    data object Default : BuildSceneFramesContinuation()
}
