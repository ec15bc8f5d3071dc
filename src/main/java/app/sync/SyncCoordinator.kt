/*
 * Runs a token-based silent sign-in and then brings the local progress, notification and status
 * services into line with the signed-in user. runSync returns the sign-in result in every case,
 * but only a RemoteSuccessResult triggers clearing the progress database, registering the user
 * with the notification service and refreshing status.
 */
package app.sync

import app.flow.StatusSync
import app.progress.ProgressSceneSync
import app.result.RemoteSuccessResult
import app.result.Result
import auth.AuthContract
import auth.model.UserData
import com.prinolix.ed.domain.internal.ads.UnityAdsService
import com.prinolix.ed.domain.internal.notification.OneSignalNotificationService

class SyncCoordinator(
    unityAdsService: UnityAdsService,
    authenticationDomainService: AuthContract,
    oneSignalNotificationService: OneSignalNotificationService,
    progressDomainService: ProgressSceneSync,
    statusDomainService: StatusSync
) {
    val authenticationService: AuthContract
    val notificationService: OneSignalNotificationService
    val userProgressService: ProgressSceneSync
    val statusService: StatusSync

    init {
        this.authenticationService = authenticationDomainService
        this.notificationService = oneSignalNotificationService
        this.userProgressService = progressDomainService
        this.statusService = statusDomainService
    }

    suspend fun runSync(): Result {
        val authResult = authenticationService.silentTokenSignIn()
        // Any result that is not a RemoteSuccessResult, not only RemoteErrorResult, is returned as
        // is, so this method has no NoWhenBranchMatchedException path.
        return if (authResult !is RemoteSuccessResult) {
            authResult
        } else {
            userProgressService.progressDatabaseRepository.clearAll()
            // A payload that is not UserData throws ClassCastException here.
            notificationService.setUserIdentity(authResult.data as UserData)
            statusService.refreshAll()
            authResult
        }
    }
}
