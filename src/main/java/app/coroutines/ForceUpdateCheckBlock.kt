/*
 * Gates startup on a remote minimum version: with forceUpdateByAndroidVer at most 408 it runs
 * FetchAppDataBlock and returns its result. For example, 409 returns AppVersionNotSupportedError
 * without fetching anything.
 */
package app.coroutines

import app.result.AppVersionNotSupportedError
import app.result.RemoteErrorResult
import app.result.Result
import app.shared.AppDependencies

class ForceUpdateCheckBlock(private val dependencies: AppDependencies) {
    suspend operator fun invoke() : Result {
        val androidVerToForceUpdate = dependencies.contentVersionProvider.remoteConfigService.remoteConfig.getLong("forceUpdateByAndroidVer")
        val currentAppVersion = 408L
        // A remote threshold above this build's version blocks loading
        return if (androidVerToForceUpdate <= currentAppVersion) return FetchAppDataBlock(dependencies).invoke()
        else RemoteErrorResult(AppVersionNotSupportedError())
    }
}
