package app.devsettings.scenes

import app.sceneitem.SceneEvent

/**
 * Same single field as DisplayFiltered, so only the subtype tells the two apart.
 */
data class DisplayAll(
    val displayedList: List<SceneEvent>
) : DisplayList()
