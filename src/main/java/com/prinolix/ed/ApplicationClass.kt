/*
 * Sets up the process-wide application. Hilt injects the lateinit use cases and the worker
 * factory, WorkManager reads its configuration from workManagerConfiguration, and onCreate starts
 * the attribution, push and ads SDKs in turn.
 */
package com.prinolix.ed

import androidx.work.Configuration
import app.di2.BaseApplication
import app.onesignal.InitOneSignalUseCase
import app.work.WorkManagerConfig
import com.prinolix.ed.domain.internal.ads.InitializeUnityAdsUseCase
import com.prinolix.ed.domain.internal.notification.OneSignalNotificationService
import com.prinolix.ed.domain.usecases.appsFlyer.InitAppsFlyerImpl
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp
class ApplicationClass : BaseApplication(), Configuration.Provider {
    @Inject
    lateinit var workManagerConfig: WorkManagerConfig

    @Inject
    lateinit var initOneSignalUseCase: InitOneSignalUseCase

    @Inject
    lateinit var initAppsFlyerUseCase: InitAppsFlyerImpl

    @Inject
    lateinit var initializeUnityAdsUseCase: InitializeUnityAdsUseCase

    // WorkManager builds its workers through the injected factory, so workers get their
    // dependencies from the app's graph.
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workManagerConfig).build()

    override fun onCreate() {
        // Hilt injects the lateinit fields during this call, so every use of them below must come
        // after it.
        super.onCreate()
        initAppsFlyerUseCase.initForCategory()
        (initOneSignalUseCase.notificationService as OneSignalNotificationService).initialize()
        initializeUnityAdsUseCase.initialize()
    }
}
