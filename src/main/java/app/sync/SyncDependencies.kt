/*
 * Groups the authentication, notification, progress and status services that
 * ProgressSyncContinuation uses, exposing each one as a read-only property assigned once in init.
 */
package app.sync

import auth.AuthContract
import app.progress.ProgressSceneSync
import app.flow.StatusSync
import com.prinolix.ed.domain.internal.ads.UnityAdsService
import com.prinolix.ed.domain.internal.notification.OneSignalNotificationService

class SyncDependencies(
    unityAdsService: UnityAdsService,
    authenticationDomainService: AuthContract,
    oneSignalNotificationService: OneSignalNotificationService,
    userProgressDomainService: ProgressSceneSync,
    statusDomainService: StatusSync
) {
    val authenticationService: AuthContract
    val notificationService: OneSignalNotificationService
    /**
     * Supplies progressDatabaseRepository, which ProgressSyncContinuation clears and then saves an
     * empty replay-theory list into.
     */
    val userProgressService: ProgressSceneSync
    val statusService: StatusSync

    init {
        this.authenticationService = authenticationDomainService
        this.notificationService = oneSignalNotificationService
        this.userProgressService = userProgressDomainService
        this.statusService = statusDomainService
    }
}
