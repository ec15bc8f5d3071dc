package com.prinolix.ed.settings.ui.languages

import analytics.AnalyticsService
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.measurement.j3_2
import data.UserDataRepository
import developer.DeveloperAnalyticsRepository
import devtools.DeveloperEvent
import foreground.Alert
import alert.AlertType
import alert.AppForegroundService
import kotlinx.coroutines.launch
import language.LanguageOption
import localization.LocalizationService
import navigation.DestinationArgument
import navigation.MainDestination
import navigation.NavigationCommand
import navigation.NavigationManager
import navigation.NoArgument
import navigation.Screen
import network.ConnectivityMonitor
import preferences.LanguagePreferences
import routing.NestedRoute
import app.language.picker.LanguageSelector
import tracking.TrackingEvent
import tracking.TrackingParam

/**
 * Holds the language loaded at start and the user's current pick, so confirming only acts when the
 * two differ.
 */
class SettingsLanguagesScreenViewModel(
    val languageRepository: j3_2,
    private val languageSource: UserDataRepository,
    private val navigationManager: NavigationManager,
    val localizationService: LocalizationService,
    private val languageStore: LanguagePreferences,
    private val developerAnalyticsRepository: DeveloperAnalyticsRepository,
    val appForegroundService: AppForegroundService,
    private val analyticsService: AnalyticsService
) : ViewModel() {

    /**
     * Null until the launch in init loads the current language.
     */
    val initialLanguage = mutableStateOf<LanguageOption?>(null)

    val selectedLanguage = mutableStateOf<LanguageOption?>(null)

    /**
     * Picking a language only updates the selection; nothing is saved until confirmLanguage runs.
     */
    val languageSelector = LanguageSelector { language: LanguageOption ->
        selectedLanguage.value = language
    }

    init {
        // While both values are still null, confirmLanguage sees no change and does nothing.
        viewModelScope.launch {
            val current = languageSource.currentLanguage()
            initialLanguage.value = current
            selectedLanguage.value = current
        }
    }

    fun confirmLanguage() {
        if (ConnectivityMonitor.instance.isConnected()) {
            // An unchanged selection skips saving, tracking and navigation entirely.
            if (selectedLanguage.value != initialLanguage.value) {
                // A pick without a languageId is logged for developers instead of being saved, but
                // navigation below still happens.
                selectedLanguage.value?.languageId?.let {
                    languageStore.setLanguageCode(it)
                    analyticsService.tracker
                        .track(TrackingEvent.language_selected, TrackingParam.LangCode to it)
                } ?: run { developerAnalyticsRepository.tracker.log(DeveloperEvent.onNullLanguageIdSelect) }
                // Goes to home with replace set, passing the languages route as unavoidable.
                navigationManager.navigate(
                    NavigationCommand(
                        route = NestedRoute(
                            MainDestination.home,
                            DestinationArgument(
                                NoArgument
                            ),
                            1
                        ), replace = true, unavoidable = Screen.languages.route
                    )
                )
            }
        } else {
            // When offline, the alert's action calls confirmLanguage again, so the connectivity
            // check repeats on retry.
            appForegroundService.alerts.tryEmit(
                Alert(
                    AlertType.NO_INTERNET_CONNECTION,
                    {
                        confirmLanguage()
                    }
                )
            )
        }
    }
}
