package navigation

import app.navigation2.EventBus
import app.navigation2.NavEventChannel
import app.navigation2.NavigateToDestinationAction

/** The home graph's navigation channel: one concept with NavEventChannel (events, eventFlow, emit). */
typealias HomeNavigationManager = NavEventChannel

/** The navigation channel the view models emit to; NavEventChannel as well. */
typealias NavigationManager = NavEventChannel

/** The settings graph's navigation channel (EventBus). */
typealias SettingsNavigationManager = EventBus

/** A request to navigate to a route: NavigateToDestinationAction. */
typealias NavigationEvent = NavigateToDestinationAction
