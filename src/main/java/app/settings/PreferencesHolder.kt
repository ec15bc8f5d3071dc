/*
 * Holds one PreferencesService so it can be passed around as a single object.
 */
package app.settings

class PreferencesHolder(val appSharedPreferencesService: PreferencesService)
