package app.navigation

import androidx.navigation.NavController
import androidx.navigation.navOptions
import app.navigation2.NavOptionsLambda
import app.navigation2.NavigateToDestinationAction

/**
 * Navigates [navController] to the action's destination route with the options the action carries
 * (popUpTo, inclusive, singleTop).
 */
fun navigateTo(navController: NavController, action: NavigateToDestinationAction) {
    navController.navigate(action.destination.route, navOptions { NavOptionsLambda(action, 1)(this) })
}
