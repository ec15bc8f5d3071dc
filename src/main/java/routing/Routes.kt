package routing

import app.navigation.action.RouteKey

/**
 * A destination with its arguments, built as (destination, arguments, kind): the route is the
 * destination's base route followed by the JSON-encoded arguments (RouteKey).
 */
typealias RouteWithArgs = RouteKey

/** See [RouteWithArgs]. */
typealias RouteEntry = RouteKey

/** See [RouteWithArgs]. */
typealias DestinationRoute = RouteKey

/** See [RouteWithArgs]. */
typealias NestedRoute = RouteKey

/** See [RouteWithArgs]. */
typealias SceneFlowBuilder = RouteKey
