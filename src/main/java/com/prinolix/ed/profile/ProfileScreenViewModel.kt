/*
 * Backs the profile screen by mirroring repository and holder flows into Compose state, and
 * exposes the screen's actions. Construction starts, in viewModelScope, collectors for repository
 * updates, toolbar events, avatar and status-list sync, the three status views, the split status
 * list and a profile load. Each certificates emission launches ProfileLoadSuspend. refresh and
 * launchAction share one busy flag (isRefreshing, stored in isLoading), so neither starts while
 * the other runs. Errors are shown by emitting StandardAlert values on
 * appForegroundService.alerts, most with a retry callback.
 */
package com.prinolix.ed.profile

import alert.AlertType
import alert.AppForegroundService
import alert.StandardAlert
import app.analytics2.ScreenViewLogger
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.AppConfig
import app.analytics.AnalyticsReporter
import image.UserImageRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import app.adventure2.AdventureRepository
import app.adventure3.AdventureStateHolder
import app.certificate.JaltaLorCertificateData
import app.profile.tasks.ProfileLoadSuspend
import app.scene.state2.CompletedCertificate
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import localization.StringTable
import navigation.HomeNavigationManager
import app.navigation2.ProfileScreenArgs
import app.navigation2.NavigateToDestinationAction
import app.navigation2.ScreenRoutes
import profile.RateAppAction
import profile.State
import repository.AppStateRepository
import app.scenes.SceneRepository
import repository.StatusRepository
import repository.SyncRepository
import app.sync.UserPreferenceAction
import scenestats.SceneStatisticsHolder
import signin.GoogleSignInServiceHolder
import status.CurrentStatusServiceHolder
import status.OverrideUserStatusHolder
import status.SeasonsStatusHolder
import status.StatusFlowHolder
import status.model.Status
import ui.subscription.PrivilegeCard
import app.telemetry.AnalyticsEvent
import app.telemetry.AnalyticsParam
import toolbar.ToolbarEvent
import app.styles.FlowHolder
import user.UserRepository
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.BeginSignInResult
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.prinolix.ed.R
import app.billing.purchase.BillingStore
import app.profile.tasks.ProfileAction
import app.profile.tasks.ProfileActionLambda
import app.profile.tasks.ProfileActionType
import app.profile.tasks.SplitFavoritesJob
import app.navigation2.NavEventDispatcher
import app.profile.tasks.DialogueViewModel
import app.profile.tasks.ProfileIdleState

class ProfileScreenViewModel(
    val sceneRepository: SceneRepository,
    val connectivityRepository: Any,
    val appForegroundService: AppForegroundService,
    val localizationService: StringTable,
    private val appConfig: AppConfig,
    val userRepository: UserRepository,
    private val profileRepository: SyncRepository,
    val sessionManager: UserPreferenceAction,
    val homeNavigationManager: HomeNavigationManager,
    private val developerAnalyticsRepository: AnalyticsReporter,
    toolbarOrchestrator: FlowHolder,
    private val analyticsService: ScreenViewLogger,
    private val settingsRepository: AppStateRepository,
    val googleSignInService: GoogleSignInServiceHolder,
    private val statusRepository: StatusRepository,
    private val imageRepository: UserImageRepository,
    statusFlowHolder: StatusFlowHolder,
    statusServiceHolder: CurrentStatusServiceHolder,
    statusListHolder: StatusFlowHolder,
    val statusDao: CurrentStatusServiceHolder,
    val statusCache: StatusFlowHolder,
    statusSeasonProvider: SeasonsStatusHolder,
    statusOverrideProvider: OverrideUserStatusHolder,
    val avatarService: OverrideUserStatusHolder,
    val toolbarStateProvider: SeasonsStatusHolder,
    private val sceneStatisticProvider: SceneStatisticsHolder,
    val purchaseQueryHandler: BillingStore,
    val savedStateHandle: SavedStateHandle,
    // The root navigation: deleting the account starts the app again from its splash.
    val navigationManager: NavEventDispatcher,
    // The adventure, whose seasons carry their certificates.
    adventure: AdventureStateHolder
) : ViewModel() {

    /**
     * Public loading state for the UI. isRefreshing below reads and writes it, so the loading
     * indicator follows refresh, launchAction and the sign-in error reset.
     */
    val isLoading = mutableStateOf(false)
    private var isRefreshing: Boolean by isLoading
    var profileState: State by mutableStateOf(State.Default)
        private set

    /**
     * These three are typed Any? because each receives whatever flow the holder's kind selects in
     * init.
     */
    var activeStatus by mutableStateOf<Any?>(null)
        private set
    var currentStatus by mutableStateOf<Any?>(null)
        private set
    var statusList by mutableStateOf<Any?>(null)
        private set

    /**
     * Starts as UNKNOWN. It is public and writable from outside.
     */
    var rateAppResult by mutableStateOf(RateAppAction.Result.UNKNOWN)

    /**
     * In init, each toolbar event is appended here, so the list grows by one per emitted event.
     */
    private val eventsChanel = mutableStateListOf<ToolbarEvent>()


    /**
     * Read once at construction from the "STATUS_CACHE_NAME" preferences (mode 0, private),
     * defaulting to true when the key is absent. Later preference writes do not update this state
     * by themselves.
     */
    val isAutoStatusNameEnabled = mutableStateOf(
        statusSeasonProvider.repository.preferences.context
            .getSharedPreferences("STATUS_CACHE_NAME", 0)
            .getBoolean("AUTO_STATUS_NAME", true)
    )

    val isAutoStatusImageEnabled = mutableStateOf(
        statusOverrideProvider.repository.preferences.context
            .getSharedPreferences("STATUS_CACHE_NAME", 0)
            .getBoolean("AUTO_STATUS_IMAGE", true)
    )

    /**
     * Built with the sign-in state value at construction time. Its callback asks the home
     * navigation to open the subscription screen.
     */
    var searchState by mutableStateOf(
        PrivilegeCard(
            localizationService,
            { homeNavigationManager.emit(NavigateToDestinationAction(ScreenRoutes.subscriptionScreen)) },
            googleSignInService.signInState.value
        )
    )

    val items = mutableStateListOf<Any>()

    // The seasons' certificates (each season's CompletedCertificate), which ProfileLoadSuspend puts in items.
    @OptIn(ExperimentalCoroutinesApi::class)
    val certificates: StateFlow<List<JaltaLorCertificateData>> = (adventure.adventureStateService as AdventureRepository).seasonsFlow
        .flatMapLatest { seasons -> combine(seasons.map { it.completionStatus }) { states -> states.mapNotNull { (it as? CompletedCertificate)?.certificateData } } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    // The page the profile body shows: the main list (Primary), status names (Secondary) or
    // status images (Tertiary); the profile actions switch it.
    val profileFrame = mutableStateOf<ProfileAction>(ProfileActionType.Primary)

    // Google One Tap sign-in: the client, the request it is asked with (the app's web client id
    // for an ID token), and the result to launch once the request succeeds.
    val signInClient: SignInClient = Identity.getSignInClient(statusSeasonProvider.repository.preferences.context)
    /**
     * Filtering by authorized accounts is off, so every Google account on the device is offered,
     * not only ones used before. Auto-select lets a single eligible account sign in without a
     * picker.
     */
    val signInRequest: BeginSignInRequest = BeginSignInRequest.builder()
        .setGoogleIdTokenRequestOptions(
            BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                .setSupported(true)
                .setServerClientId(statusSeasonProvider.repository.preferences.context.getString(R.string.default_web_client_id))
                .setFilterByAuthorizedAccounts(false)
                .build()
        )
        .setAutoSelectEnabled(true)
        .build()
    /**
     * Null until a BeginSignInResult is stored here.
     */
    val signInResult = mutableStateOf<BeginSignInResult?>(null)

    // The signed-in account shown on the profile: ProfileIdleState, or a ProfileMessageState with
    // the account's e-mail (ProfileActionHandler kind 0).
    @JvmField
    val screenState = mutableStateOf<DialogueViewModel>(ProfileIdleState.INSTANCE)

    // Plain state the profile tasks (app.profile.tasks) write: the statuses their collectors
    // receive and the split status list of SplitFavoritesJob (received first, each paired with
    // whether it was received).
    @JvmField
    val selectedItemState = mutableStateOf<Status?>(null)
    @JvmField
    val pendingActionState = mutableStateOf<Status?>(null)
    val eventChannel = mutableStateListOf<Pair<Status, Boolean>>()

    init {
        // Hands this view model to the repository so its update collector can write into this
        // state for as long as viewModelScope lives.
        viewModelScope.launch {
            profileRepository.collectUpdatesJob(this@ProfileScreenViewModel)
        }
        (toolbarOrchestrator.toFlow() as Flow<ToolbarEvent>).onEach { event ->
            eventsChanel.add(event)
        }
            .launchIn(viewModelScope)


        // combine emits only after both flows have emitted once, then on each change of either.
        // collect() only drives the side effects that copy the avatar and status list into their
        // holders.
        viewModelScope.launch {
            combine(profileRepository.avatarFlow, statusCache.repository.statusListFlow) { avatar, statuses ->
                avatarService.avatarFlow.value = avatar
                statusCache.repository.statusesList = statuses
            }.collect()
        }

        // the holder exposes one of its repository flows depending on its kind
        val statusFlow = when (statusFlowHolder.kind) {
            // Kind 1 selects the single-status flow, and every other kind selects the status-list
            // flow.
            1 -> statusFlowHolder.repository.statusFlow.asStateFlow()
            else -> statusFlowHolder.repository.statusListFlow.asStateFlow()
        }
        // A StateFlow emits its current value on collection, so activeStatus is set as soon as
        // this collector starts.
        statusFlow.onEach { status ->
            activeStatus = status
        }.launchIn(viewModelScope)

        // Mirrors the current-status service's flow into currentStatus.
        statusServiceHolder.service.status.asStateFlow().onEach { status ->
            currentStatus = status
        }.launchIn(viewModelScope)

        // Same kind-based choice as above, for the holder that feeds statusList.
        val statusListFlow = when (statusListHolder.kind) {
            1 -> statusListHolder.repository.statusFlow.asStateFlow()
            else -> statusListHolder.repository.statusListFlow.asStateFlow()
        }
        // StateFlow skips values equal to the previous one, so the split reruns only when the list
        // actually changes.
        statusListFlow.onEach { statuses ->
            statusList = statuses
            // The status pages list the statuses split into received and not yet received.
            SplitFavoritesJob(this, statuses as List<Status>).run()
        }.launchIn(viewModelScope)

        // Runs in its own coroutine, alongside the collectors, rather than after them.
        viewModelScope.launch {
            profileRepository.loadProfile()
        }
        // certificates starts eagerly with an empty list, so ProfileLoadSuspend is launched once
        // at start. It is launched again for every later distinct list, each time in a new
        // coroutine.
        certificates.onEach { viewModelScope.launch(block = ProfileLoadSuspend(this@ProfileScreenViewModel, null) as suspend CoroutineScope.() -> Unit) }
            .launchIn(viewModelScope)
    }

    /**
     * The alert's action retries through refresh, which is ignored while a refresh or action is
     * still running.
     */
    fun showDismissibleUnknownError() {
        val alert = StandardAlert(AlertType.DISMISSIBLE_UNKNOWN, { refresh() })
        appForegroundService.alerts.tryEmit(alert)
    }

    /**
     * A second call while the first is in flight does nothing. The flag is cleared only after
     * profileRepository.refresh returns.
     */
    fun refresh() {
        if (!isRefreshing) {
            isRefreshing = true
            viewModelScope.launch {
                profileRepository.refresh()
                isRefreshing = false
            }
        }
    }

    /**
     * The arguments are read and decoded before launching. A missing entry becomes "", which fails
     * to decode, so the exception is thrown on the caller and no sign-in starts.
     */
    fun signInWithGoogle(token: String) {
        // the screen arguments are stored as JSON under the route's key
        val args = try {
            val json = savedStateHandle.get<String>(ProfileScreenArgs::class.java.newInstance().argName) ?: ""
            Json.decodeFromString<ProfileScreenArgs>(json)
        } catch (e: Exception) {
            throw Exception("Error, most likely you used the wrong type of argument or forgot to specify serialization! ")
        }
        viewModelScope.launch {
            userRepository.signInWithGoogle(token, args)
        }
    }

    /**
     * Clears the busy flag so the loading indicator stops. A null code is logged as the text
     * "null" (via toString), as is a null message.
     */
    fun onGoogleSignInError(errorCode: Int?, errorMessage: String?) {
        isRefreshing = false
        developerAnalyticsRepository.analytics.trackEvent(
            AnalyticsEvent.onNativeGoogleSignInError,
            AnalyticsParam.errorCode to errorCode.toString(),
            AnalyticsParam.errorMessage to (errorMessage ?: "null")
        )
    }

    /**
     * Uses the same flag as refresh, so an action is ignored while a refresh runs, and the
     * reverse.
     */
    fun launchAction(actionId: Int) {
        if (!isRefreshing) {
            isRefreshing = true
            viewModelScope.launch {
                statusRepository.performAction(actionId)
                isRefreshing = false
            }
        }
    }

    // The restore button's action: restores once at a time and shows the outcome as an alert.
    fun restorePurchases() = ProfileActionLambda(this, 1).runAction()

    /**
     * The retry action of this alert is refresh.
     */
    fun showNoInternetError() {
        val alert = StandardAlert(AlertType.NO_INTERNET_CONNECTION, { refresh() })
        appForegroundService.alerts.tryEmit(alert)
    }

    /**
     * Wraps the given function as the alert's action, so the caller decides what a retry does.
     */
    fun showUnknownError(function: () -> Unit) {
        val alert = StandardAlert(AlertType.UNKNOWN, { function() })
        appForegroundService.alerts.tryEmit(alert)
    }
}
