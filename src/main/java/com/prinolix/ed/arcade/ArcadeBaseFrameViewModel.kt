package com.prinolix.ed.arcade

import alert.AlertType
import alert.AppForegroundService
import alert.StandardAlert
import analytics.AnalyticsService
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import appnotify.AppNotifications
import arcadecore.ArcadeObserver
import arcadecore.ArcadeStateHolder
import arcadeevents.ArcadeEventSource
import arcadeevents.ArcadeEventSourceImpl
import arcadeevents.ArcadeFragmentCallbacks
import arcadeevents.ArcadeFragmentCallbacksImpl
import arcadestate.ArcadeError
import arcadestate.DestinationState
import app.arcade.state.Initialising
import dagger.hilt.android.lifecycle.HiltViewModel
import home.HomeContentOrchestrator
import app.provider.ArcadeEvents
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import localization.StringTable
import app.navigation2.ArcadeScreenArgs
import app.navigation2.IntroScene
import navigation.NavigationManager
import app.navigation2.PracticeScene
import app.navigation2.QuizScene
import notifications.AppNotificationCallbacks
import notifications.NotificationLogger
import notifications.NotificationStore
import notifications.NotificationStoreImpl
import playback.PlaybackManager
import playback.PlaybackTicker
import strings.StringFetcher
import app.styles.FlowHolder

/**
 * Arcade frame state holder. Three members are taken as implementation types and re-exposed below
 * as interfaces. Several other parameters share one type, so only their names tell them apart
 * here.
 */
@HiltViewModel
class ArcadeBaseFrameViewModel @Inject constructor(
    val localizationService: StringTable,
    val appForegroundService: AppForegroundService,
    val homeContent: ArcadeObserver,
    val arcadeState: ArcadeStateHolder,
    val arcadeProgress: ArcadeStateHolder,
    val arcadeSettings: ArcadeStateHolder,
    val arcadeRepository: ArcadeObserver,
    val arcadeHandler: ArcadeObserver,
    val navigationManager: NavigationManager,
    val homeContentOrchestrator: HomeContentOrchestrator,
    val analyticsService: AnalyticsService,
    arcadeControl: ArcadeEventSourceImpl,
    arcadeEventList: ArcadeFragmentCallbacksImpl,
    val homeNavigationManager: NavigationManager,
    toolbarOrchestrator: FlowHolder,
    val arcadeAudio: PlaybackTicker,
    arcadeStore: NotificationStoreImpl,
    savedStateHandle: SavedStateHandle,
    val arcadeFlow: AppNotifications,
    val arcadeRecords: AppNotificationCallbacks,
    val arcadeNotifFlow: AppNotificationCallbacks,
    val arcadeEvents: ArcadeEvents,
    val arcadeRouter: PlaybackManager,
    val arcadeConfig: StringFetcher,
    val arcadeLogger: NotificationLogger
) : ViewModel() {

    /**
     * The implementation is injected, but only the interface type is public, so callers cannot
     * reach members that exist only on the implementation.
     */
    val arcadeControl: ArcadeEventSource = arcadeControl
    val arcadeEventList: ArcadeFragmentCallbacks = arcadeEventList
    val arcadeStore: NotificationStore = arcadeStore

    /**
     * null means there is no error to show.
     */
    val errorState = mutableStateOf<ArcadeError?>(null)
    /**
     * Starts as Initialising. Both alert buttons below set it back to this value.
     */
    val loadingState = mutableStateOf<DestinationState>(Initialising)

    init {
        val arcadeViewModel = try {
            // The route key is read from a fresh instance of the arguments class
            val routeString = savedStateHandle.get<String>(ArcadeScreenArgs::class.java.newInstance().route) ?: ""
            Json.decodeFromString<ArcadeScreenArgs>(routeString)
        } catch (e: Exception) {
            // Any failure from reading or decoding the arguments ends up here. The cause is not
            // attached, so only this message survives and the ViewModel is never built.
            throw Exception("Error, most likely you used the wrong type of argument or forgot to specify serialization! ")
        }
        // Only the Practice and Quiz scene types start a coroutine. Intro and every other type do
        // nothing.
        when (arcadeViewModel.openType) {
            PracticeScene -> { viewModelScope.launch { } }
            IntroScene -> {}
            QuizScene -> { viewModelScope.launch { } }
            else -> {}
        }
        // Collection is tied to viewModelScope, so it stops when the ViewModel is cleared.
        toolbarOrchestrator.toFlow().onEach { }.launchIn(viewModelScope)
    }

    /**
     * Shows the no-connection alert. Its button puts loadingState back to Initialising.
     */
    private fun showNoInternetError() {
        val alert = StandardAlert(
            type = AlertType.NO_INTERNET_CONNECTION,
            button = {
                loadingState.value = Initialising
            }
        )
        appForegroundService.alerts.tryEmit(alert)
    }

    /**
     * Same as the no-connection alert, but with the dismissible unknown type.
     */
    private fun showUnknownError() {
        val alert = StandardAlert(
            type = AlertType.DISMISSIBLE_UNKNOWN,
            button = {
                loadingState.value = Initialising
            })
        appForegroundService.alerts.tryEmit(alert)
    }
}
