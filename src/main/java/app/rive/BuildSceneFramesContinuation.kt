package app.rive

/**
 * What a Rive view is built from: a scene frame's Rive file and what to do when it can't be opened
 * ([RiveFileConfig]).
 */
interface BuildSceneFramesContinuation
