package app.frame

/**
 * A request from a dialogue frame to the scene around it; each subclass names what it needs.
 */
abstract class LayoutInfo : BuildSceneFramesContinuation()
