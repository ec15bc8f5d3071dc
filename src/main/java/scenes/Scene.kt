package scenes

/** A scene the home screen opens, by its id. */
sealed interface Scene {
    val sceneId: Int
}
