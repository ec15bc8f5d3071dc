/*
 * Holds three untyped collaborator slots whose meaning is fixed by the integer kind that each
 * constructor sets. The typed constructors set kinds 10 to 16 and fill primary, secondary and
 * tertiary with that kind's services. The generic constructors take kind from the caller, and one
 * of them stores its arguments in a rotated order. updateComponents() switches on kind: kind 11
 * runs the ad check, and every other kind is handled as notification preferences, component
 * settings and a session provider. setLanguage() casts to the kind 14 layout and logUserType() to
 * the kind 13 layout, neither checks kind, and calling either on another layout fails with a cast
 * exception.
 */
package app.util

import app.adventure2.AdventureStateService
import ads.result.SocketStats
import app.analytics2.ScreenViewLogger
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.Log
import app.preferences2.AgeGroup
import app.preferences2.AppSharedPreferencesRepository
import app.session.SessionProvider
import app.premium.PremiumStatusSource
import game.GameType as ArcadeLoadType
import app.arcade.sync.ArcadeRepository
import playback.PlaybackSettingsLoader as AppBehaviourService
import java.lang.StringBuilder
import com.prinolix.ed.domain.internal.ads.UnityAdsService
import options.DevModeOptions
import usecase.NotificationTimeUseCase
import kotlin.NoWhenBranchMatchedException as IllegalStateMarker
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import loading.AppComponentSettings
import app.sync3.AppDataLoadingService
import app.sync3.LoadingType
import app.system.NotificationSharedPreferencesRepository
import org.json.JSONObject
import app.progress.ProgressSceneSync
import app.preferences2.AppSharedPreferencesRepository.Companion.SELECTED_LANGUAGE
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.Serializable
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.net.URL
import java.util.Arrays
import java.util.Calendar
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection

/**
 * Shared holder whose behaviour depends on [kind]; [primary], [secondary] and [tertiary]
 * hold the collaborators of that kind.
 */
class ComponentHelper {
    /**
     * Selects both the slot layout and the branch in updateComponents(); it stays 0 unless a
     * constructor sets it.
     */
    @JvmField
    var kind: Int = 0
    /**
     * For kind 18 this holds a CountDownLatch with a count of 1.
     */
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tertiary: Any? = null

    /**
     * Only kind 18 fills a slot here; any other kind leaves all three slots null, so the casts in
     * the other methods would fail on them.
     */
    constructor(kind: Int) {
        this.kind = kind
        if (kind == 18) {
            primary = CountDownLatch(1)
        }
    }

    // kind=16
    constructor(context: Context?, appSharedPreferencesRepository: AppSharedPreferencesRepository, appBehaviourService: AppBehaviourService) {
        this.kind = 16
        this.primary = context
        this.secondary = appSharedPreferencesRepository
        this.tertiary = appBehaviourService
    }

    // kind=11
    constructor(unityAdsService: UnityAdsService, adsDomainService: SocketStats, appSharedPreferencesRepository: AppSharedPreferencesRepository) {
        this.kind = 11
        this.primary = unityAdsService
        this.secondary = adsDomainService
        this.tertiary = appSharedPreferencesRepository
    }

    // kind=10
    constructor(unityAdsService: UnityAdsService, developerSettingsService: DevModeOptions, userPrivilegeService: SessionProvider) {
        this.kind = 10
        this.primary = unityAdsService
        this.secondary = developerSettingsService
        this.tertiary = userPrivilegeService
    }

    // kind=14
    constructor(appSharedPreferencesRepository: AppSharedPreferencesRepository, arcadeDomainService: ArcadeRepository, appDataLoadingService: AppDataLoadingService) {
        this.kind = 14
        this.primary = appSharedPreferencesRepository
        this.secondary = arcadeDomainService
        this.tertiary = appDataLoadingService
    }

    // kind=12
    constructor(notificationSharedPreferencesRepository: NotificationSharedPreferencesRepository, appComponentSettingsService: AppComponentSettings, userPrivilegeService: SessionProvider) {
        this.kind = 12
        this.primary = notificationSharedPreferencesRepository
        this.secondary = appComponentSettingsService
        this.tertiary = userPrivilegeService
    }

    /**
     * The order here is rotated: first goes to tertiary, second to primary, and serializable to
     * secondary.
     */
    constructor(first: Any?, second: Any?, serializable: Serializable?, kind: Int) {
        this.kind = kind
        this.tertiary = first
        this.primary = second
        this.secondary = serializable
    }

    /**
     * Unlike the constructor above, this one stores the arguments in the same order they are
     * passed.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.primary = first
        this.secondary = second
        this.tertiary = third
    }

    // kind=15
    constructor(userProgressDomainService: ProgressSceneSync, adventureStateService: AdventureStateService, analyticsService: ScreenViewLogger) {
        this.kind = 15
        this.primary = userProgressDomainService
        this.secondary = adventureStateService
        this.tertiary = analyticsService
    }

    // kind=13
    constructor(arcadeDomainService: ArcadeRepository, userPrivilegeService: SessionProvider, analyticsService: ScreenViewLogger) {
        this.kind = 13
        this.primary = arcadeDomainService
        this.secondary = userPrivilegeService
        this.tertiary = analyticsService
    }

    fun updateComponents() {
        when (this.kind) {
            11 -> {
                // The ad loads only for the ADULT age group and only when both counts are
                // positive; for example, 3 and 0 skip the load.
                if ((tertiary as AppSharedPreferencesRepository).currentAgeGroup() == AgeGroup.ADULT) {
                    val noAdsPrice = (secondary as SocketStats).getOpenConnections()
                    val adventurePrice = (secondary as SocketStats).getPendingCount()
                    if (noAdsPrice > 0 && adventurePrice > 0) {
                        (primary as UnityAdsService).loadRewardedAd()
                    }
                }
            }
            else -> {
                // This branch covers every kind except 11, but its casts assume the kind 12
                // layout, so other layouts throw here.
                val repository = primary as NotificationSharedPreferencesRepository
                // The current wall-clock time is saved as the last notification time in the
                // notifications preferences file, opened with mode 0 (MODE_PRIVATE).
                val timeInMillis = Calendar.getInstance().timeInMillis
                val store = repository.store
                val action = { e: android.content.SharedPreferences.Editor -> e.putLong(NotificationTimeUseCase.LAST_NOTIFICATION_TIME, timeInMillis) }
                val editor = store.context.getSharedPreferences("notifications_sp", 0).edit()
                action.invoke(editor)
                // apply() writes to disk asynchronously, so the component switch below does not
                // wait for the write.
                editor.apply()

                val dataOption = (secondary as AppComponentSettings)
                // The session's active flag decides which of the two launcher activities is
                // enabled.
                val noAds = (tertiary as SessionProvider).getState().isActive
                val packageName = dataOption.context.getPackageName()
                val pm = dataOption.context.getPackageManager()
                // Both names are the package name plus a suffix; for example, package a.b gives
                // a.b.MainActivityPremium and a.b.MainActivity.
                val premmiumActivity = packageName + ".MainActivityPremium"
                val activity = packageName + ".MainActivity"
                // Only one of the two launcher activities stays enabled
                if (noAds) {
                    // The target activity is enabled before the other is disabled, so at no point
                    // are both launchers disabled; DONT_KILL_APP keeps the running process alive
                    // through each change.
                    pm.setComponentEnabledSetting(
                        ComponentName(packageName, premmiumActivity),
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        PackageManager.DONT_KILL_APP
                    )
                    pm.setComponentEnabledSetting(
                        ComponentName(packageName, activity),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP
                    )
                } else {
                    // The same enable-then-disable order is used here, with the roles of the two
                    // activities swapped.
                    pm.setComponentEnabledSetting(
                        ComponentName(packageName, activity),
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        PackageManager.DONT_KILL_APP
                    )
                    pm.setComponentEnabledSetting(
                        ComponentName(packageName, premmiumActivity),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP
                    )
                }
            }
        }
    }

    /**
     * Saves the language and then queues six reload jobs followed by the fast arcade flow; it
     * needs the kind 14 layout, with preferences in primary, the arcade repository in secondary
     * and the loading service in tertiary.
     */
    fun setLanguage(languageId: String) {
        val preferences = primary as AppSharedPreferencesRepository
        val dataStore = preferences.appPreferences
        dataStore.editPreferences { it.putString(SELECTED_LANGUAGE, languageId) }
        val syncCoord2 = tertiary as AppDataLoadingService
        syncCoord2.enqueue(LoadingType.LOCALIZATION)
        syncCoord2.enqueue(LoadingType.ADVENTURE)
        syncCoord2.enqueue(LoadingType.DOWNLOADED_SCENE_CONTENT)
        syncCoord2.enqueue(LoadingType.STATUSES)
        syncCoord2.enqueue(LoadingType.INITIAL_SCENES_CONTENT)
        syncCoord2.enqueue(LoadingType.FINAL_QUIZ_DATA)
        (secondary as ArcadeRepository).collectFlowFor(ArcadeLoadType.TYPE_FAST)
    }

    /**
     * Logs a win or loss event tagged with a user-type code taken from the session plan's ordinal.
     */
    fun logUserType(isWin: Boolean) {
        val screenViewLogger = tertiary as ScreenViewLogger
        val privileges = (secondary as SessionProvider).getState()
        val privilegeStatus = privileges.plan
        // Ordinals 0 and 1 overwrite this value, while ordinal 2 keeps the starting 2, so the code
        // always equals the ordinal; for example, ordinal 1 is logged as "1".
        var intValue = 2
        val tracker = screenViewLogger.eventService
        val event = if (isWin) {
            AnalyticsEvent.findword_win
        } else {
            AnalyticsEvent.findword_loose
        }
        val analyticsParam = AnalyticsParam.UserType
        when (privilegeStatus.ordinal) {
            0 -> {
                intValue = 0
            }
            1 -> {
                intValue = 1
            }
            2 -> {
            }
            else -> {
                // Any ordinal of 3 or more throws here, before anything is logged.
                throw IllegalStateMarker()
            }
        }
        tracker.log(event, Pair(analyticsParam, intValue.toString()))
    }
}
