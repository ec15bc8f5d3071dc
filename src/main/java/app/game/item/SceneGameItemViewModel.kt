/*
 * Item model pairing a practice frame with the GamesScreenLambda used as its click action.
 */
package app.game.item

import com.prinolix.ed.domain.model.scene.frame.BasePracticeFrame
import games.ui.GamesScreenLambda

data class SceneGameItemViewModel(
    val gameData: BasePracticeFrame,
    val onClickAction: GamesScreenLambda
) : GameItemViewModel
