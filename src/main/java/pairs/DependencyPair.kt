package pairs

import app.adventure.AdventureReminderUseCase
import app.analytics2.ScreenViewLogger
import app.localization3.LocalizationSceneChecker
import app.preferences2.AppSharedPreferencesRepository
import sessionstate.SessionStateReader

/**
 * Two collaborators in one value, as the DI graph hands them to the view models. Which two depends
 * on the pair the graph built, and each member casts [first] or [second] to the type it needs, so
 * calling a member that does not match the pair throws ClassCastException.
 */
class DependencyPair(@JvmField val first: Any?, @JvmField val second: Any?) : video.VideoAdPlayer {

    /**
     * A pair over (UnityAdsService, UnityAdsHolder): shows the loaded rewarded ad (the placement
     * UnityAdsService loads) from the screen's activity; the service hears how it ends.
     */
    override fun play(context: android.content.Context) {
        com.unity3d.ads.UnityAds.show(
            context as android.app.Activity,
            "Rewarded_Android",
            first as com.prinolix.ed.domain.internal.ads.UnityAdsService,
        )
    }

    /** A pair over (ScreenViewLogger, SessionStateReader): the logger the events go to. */
    val analytics: ScreenViewLogger get() = first as ScreenViewLogger

    /** A pair over (ScreenViewLogger, SessionStateReader): where the current scene id is read. */
    val sceneSource: SessionStateReader get() = second as SessionStateReader

    /** A pair over (AdventureReminderUseCase, AppSharedPreferencesRepository): the reminder. */
    val reminder: AdventureReminderUseCase get() = first as AdventureReminderUseCase

    /**
     * A pair over (AdventureReminderUseCase, AppSharedPreferencesRepository): true while the
     * localization notice has not been shown yet and the scene is not localized in the selected
     * language (the scene comes before the language's localization scene), so it plays in English.
     */
    suspend fun requiresEnglishContentNotice(sceneId: Int): Boolean {
        val preferences = second as AppSharedPreferencesRepository
        if (preferences.sharedPreferences.getBoolean("LOCALIZATION_ALERT_SHOWN", false)) return false
        val reminder = reminder
        return LocalizationSceneChecker(
            preferences,
            reminder.remoteConfigRepository,
            reminder.adventureDatabaseRepository,
        ).isUnsupportedScene(sceneId)
    }
}
