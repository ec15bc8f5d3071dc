package scenes

/** A scene that opens only once it is unlocked for [price] coins. */
class LockedScene(override val sceneId: Int, val price: Int) : Scene
