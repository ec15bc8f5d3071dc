/*
 * Wraps a SceneClickHandler as a no-argument function; every kind calls handleSceneClick.
 */
package app.scene.click

class SceneActionLambda(private val owner: SceneClickHandler, private val kind: Int) : Function0<Unit> {
    override operator fun invoke() {
        when (kind) {
            0 -> owner.handleSceneClick()
            else -> owner.handleSceneClick()
        }
    }
}
