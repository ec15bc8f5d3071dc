/*
 * Keeps a developer settings service and a mode number. applyMode only references the developer
 * environment classes, and it does the same thing for mode 3 as for any other mode.
 */
package app.async

import options.DevModeOptions

class DeveloperSettingsHandler(
    val developerSettingsService: DevModeOptions,
    private val mode: Int
) {
    fun applyMode() {
        // Only touches the option classes; the values are not used
        when (mode) {
            3 -> {
                DeveloperEnvironment.Companion
                DeveloperEnvironmentType.values()
            }

            else -> {
                DeveloperEnvironment.Companion
                DeveloperEnvironmentType.values()
            }
        }
    }
}
