package app.scene3

/** The result a scene content load hands to its subscribers (SceneContentRepository.pendingLoads). */
typealias SceneContentResult = app.result.Result
