/*
 * Background event carrying the new settings route, visible only inside this module.
 */
package app.events3

internal data class OnSettingsRouteChanged(
    val settingsRoute: String,
) : BackgroundEvent()
