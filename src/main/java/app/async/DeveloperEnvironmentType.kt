package app.async

/**
 * The kinds of developer environment; DeveloperSettingsHandler.applyMode only lists them, and no
 * caller names one.
 */
enum class DeveloperEnvironmentType
