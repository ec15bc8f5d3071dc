/*
 * Lists the arcade games reachable from the developer screen, each as a label plus a click action.
 */
package com.prinolix.ed.settings.ui.developer.arcade

import androidx.lifecycle.ViewModel
import app.navigation.action.RouteKey
import app.navigation2.ArcadeScreenArgs
import app.navigation2.ArcadeScreenDestination
import app.navigation2.NavEventChannel
import app.navigation2.NavigateToDestinationAction
import app.navigation2.PracticeScene
import app.navigation2.QuizScene
import settings.ArcadeGameItem

class ArcadeDeveloperScreenViewModel(private val homeNavigationManager: NavEventChannel) :
    ViewModel() {
    /**
     * Both entries emit the same navigation to the arcade destination on homeNavigationManager and
     * differ only in the scene passed in ArcadeScreenArgs: QuizScene for Type Fast and
     * PracticeScene for Find Words.
     */
    val arcadeGames = arrayListOf(
        ArcadeGameItem("Type Fast") { homeNavigationManager.emit(NavigateToDestinationAction(RouteKey(ArcadeScreenDestination, ArcadeScreenArgs(QuizScene.INSTANCE), 0))) },
        ArcadeGameItem("Find Words") { homeNavigationManager.emit(NavigateToDestinationAction(RouteKey(ArcadeScreenDestination, ArcadeScreenArgs(PracticeScene.INSTANCE), 0))) },
    )
}
