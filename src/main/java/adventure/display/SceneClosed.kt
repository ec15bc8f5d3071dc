/*
 * A SceneBase state carrying one untyped single-argument function, sideAction.
 */
package adventure.display

data class SceneClosed(
    val sideAction: Function1<*, *>
) : SceneBase()
