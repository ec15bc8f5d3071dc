package routes

import app.navigation2.NavigateToDestinationAction

/** A request to navigate to a route: NavigateToDestinationAction. */
typealias NavigateCommand = NavigateToDestinationAction
