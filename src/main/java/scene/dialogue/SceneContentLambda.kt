/*
 * Dispatches on type, passing value to each choice: types 0 through 4 pick fixed composables, and
 * any other type falls to SceneContentDao.Content.
 */
package scene.dialogue

class SceneContentLambda(
    val value: Int,
    val changedFlags: Int,
    val type: Int
) {
    @androidx.compose.runtime.Composable
    fun Content() = when (type) {
        0 -> app.ui3.ArcadeComposables.AnimatedIcon(value)
        1 -> app.storage.AppHelpers.AnimatedDot(value)
        2 -> app.storage.AppHelpers.PlaceholderIcon(value)
        3 -> placeholders.ProgressPlaceholder(value)
        4 -> loaders.hologramLoader(value)
        else -> scenes.SceneContentDao.Content(value)
    }
}
