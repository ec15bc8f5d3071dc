package app.home.tasks

import app.season.model.Season
import alert.AlertType
import alert.GiftAlert as GiftAlertEvent
import alert.RewardKind
import androidx.lifecycle.viewModelScope
import com.prinolix.ed.home.HomeScreenViewModel
import episodes.EpisodeItem
import gifts.GiftAlert
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.tutorial.QuizMode
import app.premium.FreePrivilegeStatus
import app.premium.PremiumStatus
import app.premium.PremiumStatusSource
import app.premium.VipPrivilegeStatus
import status.model.Status
import progress.FinalQuizObserver
import app.ui.scene.ScreenState
import app.toolbar.OnAvatarImageChange
import app.toolbar.CoinsReceiveEvent
import app.toolbar.EnergyChangeEvent
import app.toolbar.MaxEnergyChangedEvent
import app.toolbar.TokensReceiveEvent
import app.toolbar.XpReceiveEvent

/**
 * One collector serves many flows, and kind decides how each value is cast and handled. A value of
 * the wrong type throws. Null is accepted only for kinds 0, 3 and 9, where the cast is nullable.
 */
class HomeStateCollector2(
    private val viewModel: HomeScreenViewModel,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                (value as GiftAlert?)?.let { status ->
                    if (status.used != true) {
                        // Reached only when used is not true, so null counts as unused. A null,
                        // zero or negative amount posts no alert. The alert's action claims
                        // through the experience path (kind 1).
                        status.amount?.takeIf { it > 0 }?.let { amount ->
                            viewModel.appForegroundService.alerts.tryEmit(
                                GiftAlertEvent(
                                    alertType = AlertType.EXPERIENCE_GIFT,
                                    positiveAction = GiftClaimAction(viewModel, status, kind = 1),
                                    giftType = RewardKind.EXPERIENCE,
                                    giftAmount = amount
                                )
                            )
                        }
                    }
                }
            }

            // Only the first season is applied. An empty list skips every update but still sets
            // loading to Idle.
            1 -> {
                val sceneViewModel = viewModel.sceneViewModel
                // Each emission with a final quiz starts another collection in controller.scope.
                // Earlier collections are not cancelled here.
                val controller = sceneViewModel.seasonController
                (value as List<Season>).firstOrNull()?.let { season ->
                    season.jaltaLor?.scope?.let { quizState ->
                        quizState
                            .onEach(FinalQuizObserver(controller, null) as suspend (Any?) -> Unit)
                            .launchIn(controller.scope)
                    }
                    val tracker = controller.lessonProgressTracker
                    val episodeList = tracker.episodeList
                    // The items are rebuilt on every emission. currentEpisodeId ends up as the
                    // last current episode, and is left unchanged if no episode is current.
                    episodeList.items.value = season.episodes.map { episode ->
                        EpisodeItem(
                            episode,
                            episodeList.onItemClick,
                            episodeList.onItemLongClick,
                            episodeList.onEpisodeClick,
                            episodeList.config,
                            episodeList.onLockedClick,
                            episodeList.uiState
                        ).also { item ->
                            if (item.episode.state.value.isCurrent()) {
                                episodeList.currentEpisodeId = item.episode.id
                            }
                        }
                    }
                    val summary = tracker.summary
                    // all() is true for an empty episode list, so no episodes means allCompleted
                    // is true.
                    summary.allCompleted.value = season.episodes.all { it.state.value.isCompleted() }
                    summary.episodeInfos.value = season.episodes.map { it.info }
                    // The flag is cleared after a single check, whether or not a ready type-51
                    // item was found. Each time it is set, at most one open is attempted.
                    if (tracker.checkOnNextLoad) {
                        // first item of type 51 across all episodes
                        val item = season.episodes
                            .flatMap { episode -> episode.groups.flatMap { it.items() } }
                            .firstOrNull { it.type() == 51 }
                        if (item != null) {
                            val itemState = item.state()
                            if (itemState != null && itemState.value.isReady()) {
                                tracker.openHighlightedItem()
                            }
                        }
                        tracker.checkOnNextLoad = false
                    }
                    controller.seasonSnapshot.current.value = season
                }
                sceneViewModel.loadingState.value = ScreenState.Idle
            }

            2 -> emitIndexEvent(value = value as Int)

            3 -> emitStatusImage(status = value as Status?)

            4 -> emitIndexEvent(value = value as Int)

            5 -> emitIndexEvent(value = value as Int)

            6 -> emitIndexEvent(value = value as Int)

            7 -> {
                // userPrivilegeStatus is read for the VIP-ended check before it is overwritten
                // below. It is only stored while isFirstLoad holds. Sources of other types are not
                // applied, but may still be stored.
                val currentStatus = value as PremiumStatusSource

                if (currentStatus == FreePrivilegeStatus) {
                    if (viewModel.isFirstLoad && viewModel.userPrivilegeStatus is VipPrivilegeStatus) {
                        viewModel.showVipStatusEnd()
                    }

                    viewModel.applyPrivilegeStatus(currentStatus)
                }
                else if (currentStatus is PremiumStatus)
                    viewModel.applyPrivilegeStatus(currentStatus)

                else if (currentStatus is VipPrivilegeStatus)
                    viewModel.applyPrivilegeStatus(currentStatus)

                if (viewModel.isFirstLoad)
                    viewModel.userPrivilegeStatus = currentStatus
            }

            8 -> {
                // The value is ignored, and every emission launches a new UserLoadTask.
                viewModel.viewModelScope.launch {
                    UserLoadTask(viewModel)(this)
                }
            }

            9 -> emitStatusImage(status = value as Status?)

            10 -> emitIndexEvent(value = value as Int)

            else -> {
                val currentMode = value as QuizMode

                // modes with ordinals 1, 7, 8 and 9 activate the scene
                when (currentMode.ordinal) {
                    // Matching on ordinal ties this to QuizMode's declaration order, so reordering
                    // the enum changes which modes activate the scene.
                    1, 7, 8, 9 -> viewModel.sceneViewModel.activate()
                    else -> viewModel.sceneViewModel.enabled.value = false
                }

                viewModel.isPremiumState.value =
                    currentMode == QuizMode.ADVENTURE ||
                            currentMode == QuizMode.QUIZ_HAND_INDICATOR ||
                            currentMode == QuizMode.FINAL_QUIZ_HAND_INDICATOR
            }
        }
    }

    /**
     * kind picks the toolbar event: 2 coins, 4 xp, 5 energy, 6 max energy, and any other kind (10)
     * tokens.
     */
    suspend fun emitIndexEvent(value: Int) {
        when (kind) {
            2 -> viewModel.homeToolbarState
                .presenter.publish(
                    CoinsReceiveEvent(/* coinsAmount = */ value)
                )

            4 -> viewModel.homeToolbarState
                .presenter.publish(
                    XpReceiveEvent(/* xpAmount = */ value)
                )

            5 -> viewModel.homeToolbarState
                .presenter.publish(
                    EnergyChangeEvent(/* energyCount = */ value)
                )

            6 -> viewModel.homeToolbarState
                .presenter.publish(
                    MaxEnergyChangedEvent(
                        /* maxEnergy = */ value
                    )
                )

            else -> viewModel.homeToolbarState
                .presenter.publish(
                    TokensReceiveEvent(/* tokens = */ value)
                )
        }
    }

    /**
     * Kind 3 sends the avatar path, which is null when status or its image is null. Other kinds
     * (9) replace the profile state.
     */
    fun emitStatusImage(status: Status?) {
        when (kind) {
            3 -> viewModel.homeToolbarState
                .presenter.publish(
                    OnAvatarImageChange(
                        imgFilePath = status?.image?.imagePath
                    )
                )

            else -> viewModel.mutableProfileState.value = status
        }
    }
}
