/*
 * Runs profile-screen actions for ProfileScreenViewModel, chosen by an integer index. Index 0
 * returns the profile state, and the other indexes run a side effect: launching a coroutine,
 * emitting an alert or navigation event, toggling a stored preference or switching the profile
 * frame. Instances act as plain function objects. Alert callbacks build new instances with other
 * indexes, so variant 18 reaches variants 5 and 4, and variant 5 reaches variant 7.
 */
package app.profile.tasks

import app.confirm.ActionRunner
import alert.AlertType
import alert.OfferEvent
import alert.StandardAlert
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import kotlinx.coroutines.launch
import com.prinolix.ed.profile.ProfileScreenViewModel
import app.navigation2.NavigateToDestinationAction
import app.navigation2.ProfileScreenDestination
import app.navigation2.ScreenRoutes
import kotlin.requireNotNull as ensureNotNull
import app.preferences2.SettingsToggle

class ProfileActionLambda(
    val model: ProfileScreenViewModel,
    val index: Int
) : () -> Any? {
    /**
     * For example, ProfileActionLambda(model, 0)() returns model.profileState, while
     * ProfileActionLambda(model, 3)() emits a PURCHASE_REWARD offer and returns Unit.
     */
    override fun invoke(): Any? {
        return if (index == 0) {
            model.profileState
        } else {
            runAction()
            Unit
        }
    }

    /**
     * Several indexes share one behaviour: 2 and 7 launch ProfileLoadingCoroutine, 4 and 10 call
     * refresh, 11 and 12 navigate, 15 and 17 select Secondary, and 20 and 21 select Primary. Index
     * 0 and any index outside 1..21 fall through to Tertiary when runAction is called directly.
     */
    fun runAction() {
        when (index) {
            1 -> {
                val isLoading = model.isLoading.value
                // isLoading acts as a guard, so a repeated call while it is true does nothing and
                // only one restore coroutine starts until something resets the flag.
                if (!isLoading) {
                    model.isLoading.value = true
                    val scope = model.viewModelScope
                    val coroutine = RestorePurchasesCoroutine(model)
                    scope.launch { coroutine.run() }
                }
            }
            2 -> {
                val scope = model.viewModelScope
                val coroutine = ProfileLoadingCoroutine(model)
                scope.launch { coroutine.run(this) }
            }
            3 -> {
                val providerEvent = OfferEvent(AlertType.PURCHASE_REWARD)
                model.appForegroundService.alerts.tryEmit(providerEvent)
            }
            4 -> {
                model.refresh()
            }
            5 -> {
                // The DELETE_ACCOUNT confirmation runs variant 7 as its positive action, which
                // launches ProfileLoadingCoroutine.
                val alert = StandardAlert(
                    alertType = AlertType.DELETE_ACCOUNT,
                    positiveAction = { ProfileActionLambda(model, 7).runAction() }
                )
                model.appForegroundService.alerts.tryEmit(alert)
            }
            6 -> {
                val providerEvent = OfferEvent(AlertType.ACCOUNT_LIMIT)
                model.appForegroundService.alerts.tryEmit(providerEvent)
            }
            7 -> {
                val scope = model.viewModelScope
                val coroutine = ProfileLoadingCoroutine(model)
                scope.launch { coroutine.run(this) }
            }
            8 -> {
                val providerEvent = OfferEvent(AlertType.NO_INTERNET_CONNECTION)
                model.appForegroundService.alerts.tryEmit(providerEvent)
            }
            9 -> {
                val providerEvent = OfferEvent(AlertType.DISMISSIBLE_UNKNOWN)
                model.appForegroundService.alerts.tryEmit(providerEvent)
            }
            10 -> {
                model.refresh()
            }
            11, 12 -> {
                val event = NavigateToDestinationAction(
                    destination = ScreenRoutes.subscriptionScreen,
                    popUpTo = ProfileScreenDestination.route,
                    inclusive = true
                )
                model.homeNavigationManager.emit(event)
            }
            13 -> {
                // The new value is the negation of the current flag and is stored as
                // SettingsToggle kind 7. The in-memory flag is then flipped, so it ends equal to
                // value if nothing changed it in between.
                val value = !model.isAutoStatusImageEnabled.value
                model.toolbarStateProvider.repository.preferences.edit {
                    SettingsToggle(
                        enabled = value,
                        kind = 7
                    )(this)
                }
                model.isAutoStatusImageEnabled.value = !model.isAutoStatusImageEnabled.value
            }
            14 -> {
                model.launchAction(0)
            }
            15 -> {
                model.profileFrame.value = ProfileActionType.Secondary
            }
            16 -> {
                // Follows the same pattern as variant 13 for the status-name flag, stored as kind
                // 8 through the avatar service's preferences.
                val value = !model.isAutoStatusNameEnabled.value
                model.avatarService.repository.preferences.edit {
                    SettingsToggle(
                        enabled = value,
                        kind = 8
                    )(this)
                }
                model.isAutoStatusNameEnabled.value = !model.isAutoStatusNameEnabled.value
            }
            17 -> {
                model.profileFrame.value = ProfileActionType.Secondary
            }
            18 -> {
                // The positive and negative actions wrap variant 5 (the DELETE_ACCOUNT alert) and
                // variant 4 (refresh) in ActionRunner with codes 15 and 16.
                val providerEvent = StandardAlert(
                    alertType = AlertType.LOG_OUT,
                    positiveAction = ActionRunner(ProfileActionLambda(model, 5)::runAction, 15)::run,
                    negativeAction = ActionRunner(ProfileActionLambda(model, 4)::runAction, 16)::run
                )
                model.appForegroundService.alerts.tryEmit(providerEvent)
            }
            19 -> {
                val isLoading = model.isLoading.value
                if (!isLoading) {
                    model.isLoading.value = true
                    // Copies the stored request, attaches the client's session id and starts the read call
                    val client = model.signInClient
                    val storedRequest = model.signInRequest
                    // requireNotNull throws IllegalArgumentException when there is no stored
                    // request or no ID-token options, and by then isLoading has already been set
                    // to true.
                    ensureNotNull(storedRequest)
                    val builder = BeginSignInRequest.builder()
                    val requestOptions = storedRequest.googleIdTokenRequestOptions
                    ensureNotNull(requestOptions)
                    builder.setGoogleIdTokenRequestOptions(requestOptions)
                    val flag = storedRequest.isAutoSelectEnabled
                    builder.setAutoSelectEnabled(flag)
                    // The client keeps its own session id, which overrides any session id copied
                    // from the stored request.
                    val request = builder.build()
                    val task = client.beginSignIn(request)
                    val resultLambda = ProfileListContent(model, 2)
                    // Success goes to ProfileListContent variant 2, and failure goes to
                    // SignInFailureHandler.
                    task.addOnSuccessListener { resultLambda(it) }
                    task.addOnFailureListener(SignInFailureHandler(model))
                }
            }
            20, 21 -> {
                model.profileFrame.value = ProfileActionType.Primary
            }
            else -> {
                model.profileFrame.value = ProfileActionType.Tertiary
            }
        }
    }
}
