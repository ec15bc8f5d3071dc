/*
 * Hosts the single Compose activity. On create it decides whether saved state may be restored,
 * starts App Center analytics and crash reporting, queues a one-time notification worker and
 * initializes the Rive runtime. It then lets content draw edge to edge and sets the navigation
 * host plus the foreground alert layer as content. The shared MainActivityViewModel drives the
 * navigation and purchase collectors started inside AppNavHost, and is refreshed on every stop.
 * onSaveInstanceState stores the process id that onCreate compares on the next create.
 */
package com.prinolix.ed

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Process
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.components.launchEffectWithKey
import app.contracts.ResultContract
import app.di2.BaseActivity
import app.di2.MainActivityFlowCollector
import app.di2.MainActivityLambdas
import app.di2.NavigationEffect
import app.insets.DecorFitsApi30
import app.insets.DecorFitsLegacy
import app.navigation.ActionRunner
import app.navigation2.ScreenRoutes
import androidx.startup.AppInitializer
import app.util2.AppUtils
import com.prinolix.ed.common.foreground.AppForegroundViewModel
import com.prinolix.ed.notification.NotificationService
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes
import app.rive.runtime.kotlin.RiveInitializer
import dagger.hilt.android.AndroidEntryPoint
import foreground.AppForegroundScreens
import androidx.activity.compose.rememberLauncherForActivityResult

@AndroidEntryPoint
class MainActivity : BaseActivity() {
    // This is used to prevent restoring state on process recreation
    override fun onCreate(savedInstanceState: Bundle?) {
        // A bundle saved by another process carries a different pid, so a recreated process starts
        // fresh while a restore in the same process proceeds normally.
        if (
            savedInstanceState == null ||
            savedInstanceState.getInt("process_id_key") != Process.myPid()
        ) {
            super.onCreate(null)
        } else {
            super.onCreate(savedInstanceState)
        }

        // The App Center key is provided by the native library
        System.loadLibrary("native-lib")
        // The library must be loaded first because the external getAppCenterKey resolves against
        // it; the key is nullable.
        val appSecret = getAppCenterKey(this)

        AppCenter.start(
            application, appSecret,
            Analytics::class.java, Crashes::class.java
        )

        val workManager = WorkManager.getInstance(applicationContext)
        // A new request is enqueued on every onCreate, including each recreation of the activity.
        workManager.enqueue(
            OneTimeWorkRequest.Builder(NotificationService::class.java).build()
        )

        AppInitializer.getInstance(applicationContext)
            .initializeComponent(RiveInitializer::class.java)

        // On API 30 and above the newer window path is used; passing false lets content draw
        // behind the system bars.
        if (Build.VERSION.SDK_INT >= 30) {
            DecorFitsApi30.setDecorFitsSystemWindows(window, false)
        } else {
            DecorFitsLegacy.setDecorFitsSystemWindows(window, false)
        }

        setContent {
            AppNavHost(LocalNavController.current)
            // The foreground host draws the alerts over every screen.
            AppForegroundScreens.AppForegroundScreen(foregroundViewModel)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // onCreate reads this back to tell a same-process restore from one after process death.
        outState.putInt("process_id_key", Process.myPid())
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        // Runs on every stop, so the notification time and the enabled launcher activity are
        // updated each time the activity leaves the screen.
        mainViewModel.cacheManager.updateComponents()
        super.onStop()
    }


    external fun getAppCenterKey(context: Context): String?

    @Composable
    fun AppNavHost(
        navController: ActionRunner
    ) {

        // Navigation starts at the splash route, using the graph from MainActivityLambdas.
        AppUtils.navHost(
            navController = navController,
            startDestination = ScreenRoutes.splashScreen.route,
            builder = MainActivityLambdas.navGraph,
        )

        launchEffectWithKey(mainViewModel, NavigationEffect(this, navController, null))
        // Each product the player chose to buy starts the store's purchase screen over this activity.
        launchEffectWithKey(mainViewModel) { MainActivityFlowCollector(mainViewModel, this@MainActivity)(this) }
    }

    /**
     * The delegate resolves lazily through the activity's ViewModelProvider, so the same instance
     * survives configuration changes.
     */
    val mainViewModel by viewModels<MainActivityViewModel>()

    val foregroundViewModel by viewModels<AppForegroundViewModel>()

    @Composable
    fun LoadingContent() {
        rememberLauncherForActivityResult(ResultContract(0), MainActivityLambdas.onResult)
    }
}
