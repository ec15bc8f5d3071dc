/*
 * Settings terms route: "settings_terms_destination/{settings_terms_args}", one string argument.
 */
package app.navigation2

public object SettingsTermsDestination : NavDestination(
    "settings_terms_destination", "settings_terms_args"
)
