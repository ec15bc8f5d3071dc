package app.async

/**
 * The developer environment whose companion DeveloperSettingsHandler.applyMode touches; no caller
 * reads a member of it, so it holds none.
 */
class DeveloperEnvironment {
    companion object
}
