package app.coroutines

import app.sync3.AppDataLoadingService

/**
 * Only holds the service, which is private; it exposes no members.
 */
class AppDataLoadingHolder(private val appDataLoadingService: AppDataLoadingService)
