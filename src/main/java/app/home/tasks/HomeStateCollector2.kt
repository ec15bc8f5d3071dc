/*
 * A single flow collector whose kind, fixed at construction, decides how each emitted value is
 * cast and applied to the home view model. Kind 0 turns an unused, positive experience amount into
 * a gift alert. Kinds 2, 4, 5, 6 and 10 publish toolbar number events, and kinds 3 and 9 send a
 * status to the avatar image or the pending dialog. Kind 7 updates privilege state, and every
 * other kind treats the value as a quiz mode. The helper methods switch on kind again, so each
 * gives the intended result only when called from the matching branch of emit.
 */
package app.home.tasks

import app.season.model.Season
import alert.AlertType
import alert.GiftAlert as GiftAlertEvent
import alert.RewardKind
import androidx.lifecycle.viewModelScope
import com.prinolix.ed.home.HomeScreenViewModel
import app.event.GiftAlert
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
import app.ui.scene.ScreenState
import app.toolbar.OnAvatarImageChange
import app.toolbar.CoinsReceiveEvent
import app.toolbar.EnergyChangeEvent
import app.toolbar.MaxEnergyChangedEvent
import app.toolbar.TokensReceiveEvent
import app.toolbar.XpReceiveEvent

class HomeStateCollector2(
    private val viewModel: HomeScreenViewModel,
    private val kind: Int
) : FlowCollector<Any?> {

    /**
     * Every branch casts without checking, so a value of the wrong type for this kind throws, and
     * so does a null value where an Int is expected.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                (value as GiftAlert?)?.let { status ->
                    if (status.used != true) {
                        // A used flag of null counts as unused; a null, zero or negative amount
                        // raises nothing. For example, used=false and amount=50 emits an
                        // experience gift alert of 50 whose positive action claims with kind 1,
                        // the experience path.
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

            2 -> emitIndexEvent(value = value as Int)

            3 -> emitStatusImage(status = value as Status?)

            4 -> emitIndexEvent(value = value as Int)

            5 -> emitIndexEvent(value = value as Int)

            6 -> emitIndexEvent(value = value as Int)

            7 -> {
                val currentStatus = value as PremiumStatusSource

                // A change to free privilege shows the VIP-ended notice first, but only when
                // userHasCoins is set and the stored status is VIP; a status of none of the three
                // types is never passed to setUserPrivilegeStatus.
                if (currentStatus == FreePrivilegeStatus) {
                    if (viewModel.userHasCoins && viewModel.privilegeUserStatus is VipPrivilegeStatus) {
                        viewModel.showVipStatusEnd()
                    }

                    viewModel.setUserPrivilegeStatus(currentStatus)
                }
                else if (currentStatus is PremiumStatus)
                    viewModel.setUserPrivilegeStatus(currentStatus)

                else if (currentStatus is VipPrivilegeStatus)
                    viewModel.setUserPrivilegeStatus(currentStatus)

                // privilegeUserStatus changes only while userHasCoins is true, so the VIP check
                // above reads the status recorded before this emission.
                if (viewModel.userHasCoins)
                    viewModel.privilegeUserStatus = currentStatus
            }

            9 -> emitStatusImage(status = value as Status?)

            10 -> emitIndexEvent(value = value as Int)

            else -> {
                val currentMode = value as QuizMode

                // modes with ordinals 1, 7, 8 and 9 activate the scene
                when (currentMode.ordinal) {
                    1, 7, 8, 9 -> viewModel.sceneClickHandler.activate()
                    else -> viewModel.sceneClickHandler.enabled.value = false
                }

                // isProcessing becomes true only for ADVENTURE and the two hand-indicator modes,
                // and it is reset to false for every other mode.
                viewModel.isProcessing.value =
                    currentMode == QuizMode.ADVENTURE ||
                            currentMode == QuizMode.QUIZ_HAND_INDICATOR ||
                            currentMode == QuizMode.FINAL_QUIZ_HAND_INDICATOR
            }
        }
    }

    /**
     * Maps kind to a toolbar event: 2 coins, 4 xp, 5 energy, 6 max energy, and any other kind,
     * including 10, tokens.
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
     * Kind 3 publishes the status image path to the toolbar avatar, or null when the status or its
     * image is null; any other kind, such as 9, stores the status as the pending dialog.
     */
    fun emitStatusImage(status: Status?) {
        when (kind) {
            3 -> viewModel.homeToolbarState
                .presenter.publish(
                    OnAvatarImageChange(
                        imgFilePath = status?.image?.imagePath
                    )
                )

            else -> viewModel.pendingDialog.value = status
        }
    }
}
