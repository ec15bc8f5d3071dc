/*
 * Drives the language picker: the selector callback records the tapped language in
 * selectedLanguage, and confirmLanguage compares it with initialLanguage, stores and logs the new
 * language id and navigates to the home screen. Both values are plain Compose state, so the screen
 * redraws when either changes. Offline, confirmLanguage shows a no-internet alert instead, whose
 * action calls confirmLanguage again.
 */
package com.prinolix.ed.settings.ui.languages

import app.analytics2.ScreenViewLogger
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.languages.GetLanguagesUseCase
import app.sync.UserPreferenceAction
import app.analytics.AnalyticsReporter
import app.telemetry.AnalyticsEvent as DeveloperEvent
import alert.StandardAlert
import alert.AlertType
import alert.AppForegroundService
import kotlinx.coroutines.launch
import app.language3.LanguageApp
import localization.LocalizationService
import app.navigation2.NavigateToDestinationAction
import app.navigation2.ScreenRoutes
import app.navigation2.NavEventDispatcher
import app.sampling.NetworkState
import app.util.ComponentHelper
import app.language.picker.LanguageSelector
import app.settings.languages.LoadLanguagesJob
import analytics.AnalyticsEvent
import analytics.AnalyticsParam

class SettingsLanguagesScreenViewModel(
    val languageRepository: GetLanguagesUseCase,
    val languageSource: UserPreferenceAction,
    private val navigationManager: NavEventDispatcher,
    val localizationService: LocalizationService,
    private val languageStore: ComponentHelper,
    private val developerAnalyticsRepository: AnalyticsReporter,
    val appForegroundService: AppForegroundService,
    private val analyticsService: ScreenViewLogger
) : ViewModel() {

    /**
     * Baseline for the change check in confirmLanguage; the comparison uses LanguageApp's
     * equality.
     */
    val initialLanguage = mutableStateOf<LanguageApp?>(null)

    val selectedLanguage = mutableStateOf<LanguageApp?>(null)

    /**
     * Tapping a language only updates selectedLanguage; nothing is stored until confirmLanguage
     * runs.
     */
    val languageSelector = LanguageSelector { language: LanguageApp ->
        selectedLanguage.value = language
    }

    init {
        // While both values are still null, confirmLanguage sees no change and does nothing.
        // The stored language id picks the current entry of the language list.
        viewModelScope.launch { LoadLanguagesJob(this@SettingsLanguagesScreenViewModel).invoke(this) }
    }

    /**
     * A confirm with no change does nothing at all: no store, no log and no navigation.
     */
    fun confirmLanguage() {
        // The network check comes first, so offline nothing is stored even when the language
        // changed.
        if (NetworkState.INSTANCE.isNetworkConnected2()) {
            // Example: initial English and selected English skips everything; initial English and
            // selected German stores German's id and goes home.
            if (selectedLanguage.value != initialLanguage.value) {
                // A selected language without an id is reported as a developer event, and the code
                // still goes on to navigate home.
                selectedLanguage.value?.languageId?.let {
                    languageStore.setLanguage(it)
                    // The analytics event carries the new id as its language-code parameter.
                    analyticsService.eventService
                        .log(AnalyticsEvent.language_selected, AnalyticsParam.LangCode to it)
                } ?: run { developerAnalyticsRepository.analytics.trackEvent(DeveloperEvent.onNullLanguageIdSelect) }
                // Home is opened with the languages route given as popUpTo with inclusive set.
                navigationManager.emit(
                    NavigateToDestinationAction(
                        destination = ScreenRoutes.homeScreen, inclusive = true, popUpTo = ScreenRoutes.languagesScreen.route
                    )
                )
            }
        } else {
            // Each retry from the alert runs the whole check again, so a retry made while still
            // offline emits another alert.
            appForegroundService.alerts.tryEmit(
                StandardAlert(
                    AlertType.NO_INTERNET_CONNECTION,
                    {
                        // Retrying re-reads selectedLanguage at that moment, so a language picked
                        // after the alert appeared is the one that gets confirmed.
                        confirmLanguage()
                    }
                )
            )
        }
    }
}
