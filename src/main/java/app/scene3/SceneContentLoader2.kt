package app.scene3

/**
 * The scene content loader the sync and update code names: the same loader as
 * SceneContentRepository, which fetches a scene from the server and stores it.
 */
typealias SceneContentLoader2 = SceneContentRepository
