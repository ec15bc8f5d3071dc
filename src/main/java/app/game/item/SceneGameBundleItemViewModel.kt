/*
 * Item model carrying only the text shown for a scene bundle entry.
 */
package app.game.item

data class SceneGameBundleItemViewModel(
    val displayedText: String
) : GameItemViewModel
