package app.navigation2

/** Argument-carrying routes of the settings graph: the terms screen. */
object SettingsDestinations {
    val settingsTerms: NavDestination = SettingsTermsDestination
}
