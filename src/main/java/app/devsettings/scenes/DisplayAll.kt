package app.devsettings.scenes

import app.sceneitem.SceneEvent

/**
 * Same single field as DisplayFiltered, so only the subtype tells the two apart.
 */
data class DisplayAll(
    /** The list's episode items (SceneItemViewModel), in order. */
    val displayedList: List<Any?>
) : DisplayList()
