package scenes

/** A scene opened from outside the adventure map (not one of the map's own scenes). */
class ExternalScene(override val sceneId: Int) : Scene
