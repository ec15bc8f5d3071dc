package app.navigation

import androidx.navigation.NavHostController

/**
 * The controller that runs the app's navigation actions: the root NavHost's controller, which
 * MainActivity hands to the nav host and to its navigation effect.
 */
typealias ActionRunner = NavHostController
