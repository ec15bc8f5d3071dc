/*
 * Backs the intro screen where the user picks a language. On creation it runs
 * LoadLanguagesCoroutine with this ViewModel. The LanguageSelector's accept callback records the
 * chosen language and sets isLoading. onContinueClicked uses isProcessing to ignore repeat taps.
 * It then does one of three things: it launches SaveLanguageCoroutine with the chosen languageId,
 * it reports an event when no id is set, or, when offline, it emits a no-internet alert whose
 * positive action is a ModelRefreshAction.
 */
package com.prinolix.ed.intro.languages

import alert.AlertType
import alert.AppForegroundService
import alert.StandardAlert
import app.analytics.AnalyticsReporter
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.languages.GetLanguagesUseCase
import app.intro.LoadLanguagesCoroutine
import app.intro.SaveLanguageCoroutine
import kotlinx.coroutines.launch
import app.language3.LanguageApp
import app.analytics2.ScreenViewLogger
import app.navigation2.NavEventDispatcher
import app.sampling.NetworkState
import app.language.picker.LanguageSelector
import app.intro.ModelRefreshAction
import app.scene7.ScenePreloader
import app.telemetry.AnalyticsEvent
import app.util.ComponentHelper

internal class SplashLanguagesScreenViewModel(
    val navigationManager: NavEventDispatcher,
    val firebaseAnalytics: GetLanguagesUseCase,
    val settingsRepository: ComponentHelper,
    val developerAnalyticsRepository: AnalyticsReporter,
    val appForegroundService: AppForegroundService,
    val languageRepository: ScenePreloader,
    val analyticsService: ScreenViewLogger
) : ViewModel() {
    val selectedLanguage = mutableStateOf<LanguageApp?>(null)
    val isLoading = mutableStateOf(false)

    val isProcessing = mutableStateOf(false)
    /**
     * The accept lambda refers to lazyLanguages itself, which is only valid if the selector does
     * not call accept before this property has been assigned.
     */
    val lazyLanguages: LanguageSelector = LanguageSelector(
        accept = {
            isLoading.value = true
            selectedLanguage.value = it
            lazyLanguages.updateSelection(it)
        }
    )


    init {
        viewModelScope.launch {
            LoadLanguagesCoroutine(this@SplashLanguagesScreenViewModel)()
        }
    }

    fun onContinueClicked() {
        // The save branch below leaves isProcessing set to true and does not reset it here. Only
        // the no-language and offline branches reset it.
        if (isProcessing.value) return

        isProcessing.value = true

        if (NetworkState.INSTANCE.isNetworkConnected2()) {
            val languageId = selectedLanguage.value?.languageId
            if (languageId != null) {
                viewModelScope.launch {
                    SaveLanguageCoroutine(this@SplashLanguagesScreenViewModel, languageId)()
                }
            } else {
                // No language has been chosen, so the button is unlocked again and the user can
                // pick a language and retry.
                isProcessing.value = false
                developerAnalyticsRepository.analytics.trackEvent(
                    AnalyticsEvent.onNullLanguageIdSelect
                )
            }
        } else {
            // Reset before the alert goes out, so a later tap after connectivity returns is not
            // ignored.
            isProcessing.value = false

            appForegroundService.alerts.tryEmit(
                StandardAlert(
                    alertType = AlertType.NO_INTERNET_CONNECTION,
                    positiveAction = ModelRefreshAction(this, 2)
                )
            )
        }
    }
}
