/*
 * Runs the certificate screen. It decodes the saved arguments, and for a season-id route it starts
 * a job that loads that season's certificate. It also reads the stored user name from shared
 * preferences under "USER_NAME". If the name is missing or empty, it raises a name-entry alert
 * through the foreground service's alert stream. Toolbar events are collected for the ViewModel's
 * lifetime.
 */
package com.prinolix.ed.home.foreground.certificate

import actions.ViewModelAction
import alert.AppForegroundService
import alert.ChangeNameAlert
import app.analytics2.ScreenViewLogger
import app.certificate.JaltaLorCertificateData
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.compose.CertificateUserObserver
import app.ui.compose.LoadCertificateJob
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import localization.StringTable
import app.navigation2.CerificateScreenArgs
import app.navigation2.CertificateBySeasonIdRoute
import app.navigation2.NavEventChannel
import app.adventure3.AdventureStateChecker
import app.sync.PreferenceIntFlag
import app.sync.UserPreferenceAction
import app.styles.FlowHolder

/**
 * The parameters kept as val stay reachable by the helper objects that receive this ViewModel.
 * backgroundFlag, toolbarOrchestrator and savedStateHandle can be used only during construction.
 */
class CertificateScreenViewModel(
    val iterator: UserPreferenceAction,
    val appForegroundService: AppForegroundService,
    backgroundFlag: PreferenceIntFlag,
    val sharedPrefsProvider: AdventureStateChecker,
    val localizationService: StringTable,
    toolbarOrchestrator: FlowHolder,
    val homeNavigationManager: NavEventChannel,
    val analyticsService: ScreenViewLogger,
    savedStateHandle: SavedStateHandle
) :
    ViewModel() {


    /**
     * Property initializers run in declaration order before the init block, so this holds the
     * stored name, or null, by the time init runs.
     */
    val userName: MutableState<String?> = mutableStateOf(
        backgroundFlag.appSharedPreferencesRepository.sharedPreferences.getString(
            "USER_NAME",
            null
        )
    )

    /**
     * Starts as null, a value distinct from both true and false.
     */
    val nameError = mutableStateOf<Boolean?>(null)

    /** The season's certificate, set by LoadCertificateJob; null until loaded or when there is none. */
    val certificate = mutableStateOf<JaltaLorCertificateData?>(null)


    init {
        // Reflection needs a no-argument constructor on CerificateScreenArgs. Any failure here,
        // including a bad decode, becomes the generic exception and aborts construction.
        val certificateScreenArgs = try {
            // an empty instance supplies the key under which the arguments are stored
            val emptyArgs = CerificateScreenArgs::class.java.newInstance()
            val jsonString = savedStateHandle.get<String>(emptyArgs.argName) ?: ""
            Json.decodeFromString<CerificateScreenArgs>(jsonString)
        } catch (ex: Exception) {
            throw Exception("Error, most likely you used the wrong type of argument or forgot to specify serialization! ")
        }
        when (certificateScreenArgs.openType) {
            is CertificateBySeasonIdRoute -> {
                val seasonId =
                    (certificateScreenArgs.openType as CertificateBySeasonIdRoute)
                        .seasonId
                // The job runs alongside the rest of init, so the certificate can still be null
                // when the screen first reads it. Open types other than CertificateBySeasonIdRoute
                // launch nothing, and the certificate stays null.
                viewModelScope.launch(
                    block = LoadCertificateJob(
                        this@CertificateScreenViewModel,
                        seasonId
                    )
                )
            }

            else -> {}
        }

        // The preference is read a second time here. An empty stored name counts the same as a
        // missing one: for example, "" leads to the prompt.
        val userName =
            backgroundFlag.appSharedPreferencesRepository.sharedPreferences.getString(
                "USER_NAME",
                null
            )
        if (userName == null || userName.isEmpty()) {
            promptName("")
        }

        toolbarOrchestrator.toFlow().onEach(CertificateUserObserver(this, null))
            .launchIn(viewModelScope)
    }

    /**
     * Builds a ChangeNameAlert prefilled with the given name and hands it to the alert stream.
     * tryEmit does not suspend, which lets the plain init block call this method outside any
     * coroutine.
     */
    fun promptName(name: String) {
        val dialog = ChangeNameAlert(currentName = name, alertAction = ViewModelAction(this, 5))
        appForegroundService.alerts.tryEmit(dialog)
    }


}
