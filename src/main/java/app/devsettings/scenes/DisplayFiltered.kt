package app.devsettings.scenes

import app.sceneitem.SceneEvent

/**
 * Shares DisplayAll's shape, so callers must match on the type to distinguish them.
 */
data class DisplayFiltered(
    /** The scene entries that match the search text. */
    val displayedList: List<Any?>
) : DisplayList()
