/*
 * Sets up an arcade screen from its navigation arguments and starts the game type they name. At
 * construction it reads a JSON string from SavedStateHandle and decodes it to ArcadeScreenArgs.
 * For the Practice and Quiz scene types it then launches a loader in viewModelScope, and that
 * loader reports back through an ArcadeEventHandler holding this ViewModel. errorState and
 * loadingState are Compose state for the screen, and the two error methods post a StandardAlert to
 * the shared AppForegroundService. Everything launched here runs in viewModelScope, so it is
 * cancelled when the ViewModel is cleared.
 */
package com.prinolix.ed.arcade

import alert.AlertType
import alert.AppForegroundService
import alert.StandardAlert
import app.analytics2.ScreenViewLogger
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cache.AppPreferences
import app.findwords.FindWordsTutorialState
import app.findwords.TutorialEventSender
import arcade.fastround.EnergyUseCase
import arcade.fastround.EnergyDomainAdapterImpl
import arcade.fastround.OnTypeFastGameWinUseCase
import arcade.fastround.EnergyDomainAdapter
import app.shared.ContentService
import app.character.CharacterCardMapper
import app.arcade.state.Initialising
import app.arcade.state.ArcadeEventHandler
import app.findwords.FindWordsSetupFlow
import arcade.fastround.FastRoundSyncAction
import dagger.hilt.android.lifecycle.HiltViewModel
import app.events3.BackgroundEventSource
import app.provider.BehaviourFlowProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import localization.StringTable
import app.navigation2.ArcadeScreenArgs
import app.navigation2.IntroScene
import app.navigation2.NavEventChannel
import app.navigation2.PracticeScene
import app.navigation2.QuizScene
import app.character.ArcadeCounterProvider
import app.character.ArcadeServiceHolder
import app.character.GetArcadeReplayCharacterUseCase
import shared.ContentCoordinator
import triples.DependencyTriple
import app.styles.FlowHolder

@HiltViewModel
class ArcadeBaseFrameViewModel @Inject constructor(
    val localizationService: StringTable,
    val appForegroundService: AppForegroundService,
    val homeContent: FindWordsTutorialState,
    val arcadeState: TutorialEventSender,
    val arcadeProgress: TutorialEventSender,
    val arcadeSettings: TutorialEventSender,
    val arcadeRepository: FindWordsTutorialState,
    val arcadeHandler: FindWordsTutorialState,
    val navigationManager: NavEventChannel,
    val homeContentOrchestrator: BackgroundEventSource,
    val analyticsService: ScreenViewLogger,
    arcadeControl: EnergyDomainAdapterImpl,
    arcadeEventList: EnergyDomainAdapter,
    val homeNavigationManager: NavEventChannel,
    toolbarOrchestrator: FlowHolder,
    val arcadeAudio: ContentService,
    arcadeStore: CharacterCardMapper,
    savedStateHandle: SavedStateHandle,
    val arcadeFlow: AppPreferences,
    val arcadeRecords: ArcadeCounterProvider,
    val arcadeNotifFlow: ArcadeCounterProvider,
    val arcadeEvents: BehaviourFlowProvider,
    val arcadeRouter: ContentCoordinator,
    val arcadeConfig: DependencyTriple,
    val arcadeLogger: ArcadeServiceHolder
) : ViewModel() {

    /**
     * These three adapters arrive as constructor parameters of one type and are exposed under the
     * use-case type they are assigned to. Because the parameters share the properties' names, the
     * bare names inside init refer to the parameters, not these properties.
     */
    val arcadeControl: EnergyUseCase = arcadeControl
    val arcadeEventList: OnTypeFastGameWinUseCase = arcadeEventList
    val arcadeStore: GetArcadeReplayCharacterUseCase = arcadeStore

    /**
     * errorState starts null and loadingState starts at Initialising. Within this class,
     * loadingState is written only by the alerts' positive actions, and they reset it to that same
     * starting value.
     */
    val errorState = mutableStateOf<Any?>(null)
    val loadingState = mutableStateOf<Any>(Initialising.INSTANCE)

    init {
        // Any failure while reading or decoding the argument is rethrown as one plain Exception,
        // so the ViewModel cannot be built without valid arguments. This includes an absent key,
        // which becomes an empty string that cannot be decoded.
        val arcadeViewModel = try {
            // The route key is read from a fresh instance of the arguments class
            val routeString = savedStateHandle.get<String>(ArcadeScreenArgs::class.java.newInstance().argName) ?: ""
            Json.decodeFromString<ArcadeScreenArgs>(routeString)
        } catch (e: Exception) {
            throw Exception("Error, most likely you used the wrong type of argument or forgot to specify serialization! ")
        }
        // Only the Practice (find words) and Quiz (type fast) scene types start a coroutine: it loads
        // the game's data and hands each result to ArcadeEventHandler. Intro and every other type do
        // nothing.
        when (arcadeViewModel.openType) {
            PracticeScene.INSTANCE -> { viewModelScope.launch { FindWordsSetupFlow(arcadeRouter).collectSetup(ArcadeEventHandler(this@ArcadeBaseFrameViewModel, 0)) } }
            IntroScene.INSTANCE -> {}
            QuizScene.INSTANCE -> { viewModelScope.launch { FastRoundSyncAction(arcadeAudio, ArcadeEventHandler(this@ArcadeBaseFrameViewModel, 1)).run() } }
            else -> {}
        }
        // Collects the toolbar flow for as long as viewModelScope lives, without acting on any of
        // its values.
        toolbarOrchestrator.toFlow().onEach { }.launchIn(viewModelScope)
    }

    /**
     * The two error methods differ only in their AlertType. In both, the alert's positive action
     * returns the screen to the Initialising loading state.
     */
    fun showNoInternetError() {
        val alert = StandardAlert(
            alertType = AlertType.NO_INTERNET_CONNECTION,
            positiveAction = {
                loadingState.value = Initialising.INSTANCE
            }
        )
        appForegroundService.alerts.tryEmit(alert)
    }

    fun showUnknownError() {
        val alert = StandardAlert(
            alertType = AlertType.DISMISSIBLE_UNKNOWN,
            positiveAction = {
                loadingState.value = Initialising.INSTANCE
            })
        appForegroundService.alerts.tryEmit(alert)
    }
}
