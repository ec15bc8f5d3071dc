package scene

/**
 * Looks up the id of the first scene the player can play now. The notification worker compares
 * it with the last locked scene id it saw; null means no scene is open.
 */
interface FindActiveSceneId {
    fun findActiveSceneId(): Int?
}
