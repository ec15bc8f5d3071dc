/*
 * Runs the app-wide foreground layer: a stack of alert presenters plus an optional video sheet.
 * addAction wraps each incoming ActionState in the presenter for its subtype, pushes it onto
 * actions and makes it currentAction. removeAction drops entries by AlertType and shows the newest
 * one left. toDefaultAlert, createHandler and buildButtonLabel turn an ActionAlert into a
 * DefaultAlert whose buttons call back into this ViewModel. init starts loading through
 * ForegroundLoadCoroutine, and clearState tears down the PipController held in currentSheet.
 */
package com.prinolix.ed.common.foreground

import alert.ActionAlert
import alert.AlertType
import alert.AppForegroundService
import alert.EnergyOfferAlert
import alert.ExchangeOfferAlert
import alert.FunctionProvider
import alert.SubscriptionOfferAlert
import alert2.ActionState
import alert2.AlertButtonImage
import alert2.AlertButtonImagePlusText
import alert2.AlertButtonText
import alert2.AlertButton as AlertButtonState
import alert2.AlertsRiveAnimation
import alert2.AnimatedAlert
import alert2.ChangeNameAlert
import alert2.DailyRewardAlert
import alert2.DateSelect
import alert2.DefaultAlert
import alert2.OfferAlert
import alert2.IllustrationAlert
import alert2.RateAlert
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.placeholder.UiStateHolder
import app.foreground.util.ForegroundLoadCoroutine
import app.foreground.util.DialogAction
import buttons.AlertButton
import app.navigation3.LocalizedPresenter
import com.prinolix.ed.R
import app.screens.TokenHistoryState
import dagger.hilt.android.lifecycle.HiltViewModel
import dateselect.DateSelectPresenter
import app.game.ui.GameState
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import localization.LocalizationKey
import localization.StringTable
import app.compose.ViewModelBase
import app.pip.PipController
import presenter.BasePresenter
import privevio.ProtoWrapper
import app.animation2.RateAppViewModel
import video.Idle

@HiltViewModel
class AppForegroundViewModel @Inject constructor(
    val appForegroundService: AppForegroundService,
    val localizationService: StringTable,
) : ViewModel() {
    /**
     * After every addAction or removeAction this holds the last entry of actions, or null once
     * actions is empty.
     */
    val currentAction = mutableStateOf<BasePresenter?>(null)
    val currentSheet = mutableStateOf<PipController?>(null)
    val pendingRequest = mutableStateOf<ForegroundLoadCoroutine?>(null)
    val isVisible = mutableStateOf(false)
    /**
     * Entries are kept in insertion order with the newest last, and several presenters may share
     * the same AlertType.
     */
    val actions = arrayListOf<BasePresenter>()

    init {
        viewModelScope.launch { ForegroundLoadCoroutine(this@AppForegroundViewModel).load() }
    }

    /**
     * With a sheet present, this hides its controls, clears its loading flag, cancels the player's
     * scope and sets the video to Idle before dropping the sheet. With no sheet, it only sets
     * currentSheet to null.
     */
    fun clearState() {
        val currentPlayer = currentSheet.value
        if (currentPlayer != null) {
            currentPlayer.isControlsVisible.value = false
            currentPlayer.isLoading.value = false
            currentPlayer.player.scope.cancel()
            currentPlayer.player.videoPlayer.state.value = Idle
        }
        currentSheet.value = null
    }

    fun addAction(actionState: ActionState) {
        // This when has no else branch, so ActionState must be sealed over exactly these eight
        // subtypes, and a new subtype will not compile until it is mapped here. Only the
        // DailyRewardAlert and ChangeNameAlert presenters also receive localizationService.
        val callableAction: BasePresenter = when (actionState) {
            is DefaultAlert -> GameState(actionState)
            is RateAlert -> RateAppViewModel(actionState)
            is IllustrationAlert -> ProtoWrapper(actionState)
            is OfferAlert -> ViewModelBase(actionState)
            is AnimatedAlert -> UiStateHolder(actionState)
            is DateSelect -> DateSelectPresenter(actionState)
            is DailyRewardAlert -> TokenHistoryState(actionState, localizationService)
            is ChangeNameAlert -> LocalizedPresenter(actionState, localizationService)
        }
        actions.add(callableAction)
        currentAction.value = callableAction
    }

    /**
     * The default alert an alert of one type shows as: its message, its positive action on the
     * right button (run first, then the alert is removed), the labelled negative button of the
     * types buildButtonLabel names (removed first, then the negative action), the closer of the
     * types createHandler names, and the alerts' Rive character.
     */
    fun toDefaultAlert(alert: ActionAlert): DefaultAlert = DefaultAlert(
        alert = alert.alertType,
        dismissible = alert.isDismissible,
        tittle = null,
        message = alert.message,
        closeButtonAction = createHandler(alert),
        backgroundTopImageId = null,
        alertRightButton = AlertButtonState(action = DialogAction(alert, this), content = null),
        alertLeftButton = buildButtonLabel(alert)?.let { AlertButtonState(action = DialogAction(this, alert), content = it) },
        alertCharacter = AlertsRiveAnimation(),
        alertContent = null,
    )

    /**
     * EXIT, LOGOUT_ACCOUNT, SIGN_OUT, LOGOUT_CONFIRMATION, ALERT_SHOP, ALERT_EXCHANGE,
     * OUT_OF_ENERGY and STAY_CONNECTED each get a closer that removes every action of that type.
     * Any other type gets null, so its DefaultAlert has no close action.
     */
    fun createHandler(alert: ActionAlert): (() -> Unit)? {
        return when (alert.alertType) {
            AlertType.EXIT -> { { removeAction(alert.alertType) } }
            AlertType.LOGOUT_ACCOUNT -> { { removeAction(alert.alertType) } }
            AlertType.SIGN_OUT -> { { removeAction(alert.alertType) } }
            AlertType.LOGOUT_CONFIRMATION -> { { removeAction(alert.alertType) } }
            AlertType.ALERT_SHOP -> { { removeAction(alert.alertType) } }
            AlertType.ALERT_EXCHANGE -> { { removeAction(alert.alertType) } }
            AlertType.OUT_OF_ENERGY -> { { removeAction(alert.alertType) } }
            AlertType.STAY_CONNECTED -> { { removeAction(alert.alertType) } }
            else -> null
        }
    }

    /**
     * This removes every entry of the type, not only the newest. For example, types [EXIT,
     * SIGN_OUT, EXIT] with EXIT removed leave [SIGN_OUT], which becomes currentAction. Removing
     * from an empty list leaves currentAction null.
     */
    fun removeAction(alertType: AlertType) {
        actions.removeIf { it.alertType == alertType }
        currentAction.value = actions.lastOrNull()
    }

    /**
     * This covers the same eight types as createHandler, so exactly the alerts that have a closer
     * also get a left button: no, log_out, shop or stay. A null result leaves toDefaultAlert with
     * no left button.
     */
    fun buildButtonLabel(alert: ActionAlert): AlertButtonText? {
        return when (alert.alertType) {
            AlertType.EXIT -> AlertButtonText(localizationService.getString(LocalizationKey.no))
            AlertType.LOGOUT_ACCOUNT -> AlertButtonText(localizationService.getString(LocalizationKey.no))
            AlertType.SIGN_OUT -> AlertButtonText(localizationService.getString(LocalizationKey.log_out))
            AlertType.LOGOUT_CONFIRMATION -> AlertButtonText(localizationService.getString(LocalizationKey.log_out))
            AlertType.OUT_OF_ENERGY -> AlertButtonText(localizationService.getString(LocalizationKey.shop))
            AlertType.ALERT_SHOP -> AlertButtonText(localizationService.getString(LocalizationKey.shop))
            AlertType.ALERT_EXCHANGE -> AlertButtonText(localizationService.getString(LocalizationKey.shop))
            AlertType.STAY_CONNECTED -> AlertButtonText(localizationService.getString(LocalizationKey.stay))
            else -> null
        }
    }

    /**
     * An EnergyOfferAlert with a video callback shows the watch-ads image, and otherwise shows its
     * price. A null price becomes an empty label, both here and for ExchangeOfferAlert. The when
     * has no else, so FunctionProvider must be sealed over these three types.
     */
    fun FunctionProvider.toRowState(): AlertButton {
        return when (this) {
            is EnergyOfferAlert -> if (onVideoButtonClick != null) {
                AlertButtonImage(R.drawable.ic_watch_ads)
            } else {
                AlertButtonText(productPrice.orEmpty())
            }
            is SubscriptionOfferAlert -> AlertButtonText(localizationService.getString(LocalizationKey.charge))
            is ExchangeOfferAlert -> AlertButtonImagePlusText(productPrice.orEmpty())
        }
    }

}
