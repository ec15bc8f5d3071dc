/*
 * Groups the services that RemoteListCheckContinuation needs: authentication, remote scene
 * progress, the local progress repository, notifications, status and the data store, each assigned
 * once in init and exposed read-only.
 */
package app.sync

import auth.AuthContract
import app.progress.ProgressSceneSync
import app.progress3.ProgressRepository
import app.flow.StatusSync
import app.shared.FrameLoader
import com.prinolix.ed.domain.internal.ads.UnityAdsService
import com.prinolix.ed.domain.internal.notification.OneSignalNotificationService

class SyncServices(
    authenticationDomainService: AuthContract,
    progressDomainService: ProgressSceneSync,
    progressDatabaseRepository: ProgressRepository,
    oneSignalNotificationService: OneSignalNotificationService,
    unityAdsService: UnityAdsService,
    statusDomainService: StatusSync,
    dataStore: FrameLoader
) {
    val authenticationService: AuthContract
    /**
     * Supplies the remote scene list that is compared against progressRepository.
     */
    val progressService: ProgressSceneSync
    /**
     * Provides the local side of the list-size comparison through getAllSceneProgress.
     */
    val progressRepository: ProgressRepository
    val notificationService: OneSignalNotificationService
    val statusService: StatusSync
    /**
     * Reset only when the remote scene list is no longer than the local progress list.
     */
    val dataStore: FrameLoader

    init {
        this.authenticationService = authenticationDomainService
        this.progressService = progressDomainService
        this.progressRepository = progressDatabaseRepository
        this.notificationService = oneSignalNotificationService
        this.statusService = statusDomainService
        this.dataStore = dataStore
    }
}
