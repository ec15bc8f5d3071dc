/*
 * Startup entry point that runs the force-update check, and through it the data fetch, inside
 * runScoped.
 */
package app.coroutines

import app.result.Result
import app.shared.AppDependencies

class StartupBlock(private val dependencies: AppDependencies) {
    suspend operator fun invoke() : Result {
        return runScoped { ForceUpdateCheckBlock(dependencies).invoke() }
    }
}
