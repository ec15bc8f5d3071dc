package playback

/**
 * The scene being played now: the scene display sets it when it opens a scene and clears it when it closes, so it
 * is null on home. One for the app (AppComponent.lazyCurrentScene); home's openScene refuses the scene it names.
 */
class CurrentSceneProvider {
    @Volatile private var sceneId: Int? = null

    fun currentSceneId(): Int? = sceneId

    /** The scene display opened [sceneId], or closed its scene (null). */
    fun setCurrentScene(sceneId: Int?) {
        this.sceneId = sceneId
    }
}
