package app.coroutines

import app.sync3.AppDataLoadingService

/**
 * Holds the loading service for a screen; kind is the wrapper's case number from the dependency
 * graph (0 for the app loading screen, 1 for the home screen). The loading screen reads the
 * service as syncCoordinator to follow its state.
 */
class AppDataLoadingHolder @JvmOverloads constructor(val syncCoordinator: AppDataLoadingService, val kind: Int = 0)
