/*
 * Wraps a SceneDao and exposes it as a public, read-only property.
 */
package app.scenes

class SceneRepository(
    val sceneDao: SceneDao,
)
