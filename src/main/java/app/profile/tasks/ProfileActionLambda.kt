package app.profile.tasks

import app.confirm.ActionRunner
import alert.AlertType
import alert.OfferEvent
import alert.StandardAlert
import com.google.android.gms.internal.measurement.m3_2
import com.google.firebase.messaging.g_2
import com.prinolix.ed.profile.ProfileScreenViewModel
import app.navigation2.NavigateToDestinationAction
import app.navigation2.ProfileScreenDestination
import app.navigation2.ScreenRoutes
import profilescreen.ensureNotNull
import app.preferences2.SettingsToggle

class ProfileActionLambda(
    val model: ProfileScreenViewModel,
    val index: Int
) : () -> Any? {
    /**
     * Index 0 is a read that returns errorState.value, which ProfileStateCollector uses. Every
     * other index runs an action and returns Unit.
     */
    override fun invoke(): Any? {
        return if (index == 0) {
            model.errorState.value
        } else {
            runAction()
            Unit
        }
    }

    fun runAction() {
        when (index) {
            1 -> {
                val isLoading = model.isLoading.value
                // Setting isLoading before launching means a repeated tap while the restore runs
                // starts no second coroutine.
                if (!isLoading) {
                    model.isLoading.value = true
                    val scope = b6.a_2.B(model)
                    val coroutine = RestorePurchasesCoroutine(model, null)
                    la.g_2.j0(scope, null, 0, coroutine, 3)
                }
            }
            2 -> {
                val scope = b6.a_2.B(model)
                val coroutine = ProfileLoadingCoroutine(model, null)
                la.g_2.j0(scope, null, 0, coroutine, 3)
            }
            3 -> {
                val providerEvent = OfferEvent(AlertType.PURCHASE_REWARD)
                model.appForegroundService.alerts.tryEmit(providerEvent)
            }
            4 -> {
                ProfileScreenViewModel.refreshProfile(model)
            }
            5 -> {
                val alert = StandardAlert(
                    type = AlertType.DELETE_ACCOUNT,
                    positiveAction = ProfileActionLambda(model, 7)
                )
                model.appForegroundService.alerts.tryEmit(alert)
            }
            6 -> {
                val providerEvent = OfferEvent(AlertType.ACCOUNT_LIMIT)
                model.appForegroundService.alerts.tryEmit(providerEvent)
            }
            7 -> {
                val scope = b6.a_2.B(model)
                val coroutine = ProfileLoadingCoroutine(model, null)
                la.g_2.j0(scope, null, 0, coroutine, 3)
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
                ProfileScreenViewModel.refreshProfile(model)
            }
            11, 12 -> {
                val event = NavigateToDestinationAction(
                    route = ScreenRoutes.subscriptionScreen,
                    popUpTo = ProfileScreenDestination.route,
                    isInclusive = true
                )
                model.homeNavigationManager.events.f(event)
            }
            13 -> {
                // The preference stores the negated old value and the flag is then negated too.
                // Both end equal to the new state.
                val value = !model.isAutoStatusImageEnabled.value
                model.toolbarState.repository.preferences.editPreferences(
                    SettingsToggle(
                        enabled = value,
                        kind = 7
                    )
                )
                model.isAutoStatusImageEnabled.value = !model.isAutoStatusImageEnabled.value
            }
            14 -> {
                model.requestAction(0)
            }
            15 -> {
                model.contentState.value = ProfileActionType.Secondary
            }
            16 -> {
                val value = !model.isAutoStatusNameEnabled.value
                model.sceneCache.repository.preferences.editPreferences(
                    SettingsToggle(
                        enabled = value,
                        kind = 8
                    )
                )
                model.isAutoStatusNameEnabled.value = !model.isAutoStatusNameEnabled.value
            }
            17 -> {
                model.contentState.value = ProfileActionType.Secondary
            }
            18 -> {
                // Both buttons re-enter this class: positive with index 5, negative with index 4.
                val providerEvent = StandardAlert(
                    type = AlertType.LOG_OUT,
                    positiveAction = ActionRunner(ProfileActionLambda(model, 5), 15),
                    negativeAction = ActionRunner(ProfileActionLambda(model, 4), 16)
                )
                model.appForegroundService.alerts.tryEmit(providerEvent)
            }
            19 -> {
                val isLoading = model.isLoading.value
                // The same isLoading guard as index 1 keeps the sign-in call from starting twice.
                if (!isLoading) {
                    model.isLoading.value = true
                    // Copies the stored request, attaches the client's session id and starts the read call
                    val client = model.signInClient as oa.d_2
                    val storedRequest = model.signInRequest
                    // Stored request, its options and its config must all be non-null here.
                    ensureNotNull(storedRequest)
                    val builder = w9.a_2(0, 0)
                    val requestOptions = storedRequest.G
                    ensureNotNull(requestOptions)
                    builder.d = requestOptions
                    val requestConfig = storedRequest.s
                    ensureNotNull(requestConfig)
                    builder.c = requestConfig
                    val flag = storedRequest.I
                    builder.b = flag
                    val mode = storedRequest.J
                    builder.a = mode
                    val storedSessionId = storedRequest.H
                    if (storedSessionId != null) {
                        builder.e = storedSessionId
                    }
                    val sessionId = client.k
                    // The client's session id always overrides any session id copied from the
                    // stored request.
                    builder.e = sessionId
                    val request = w9.d_2(requestConfig, builder.d as w9.b_2, sessionId, flag, mode)
                    val callBuilder = ca.m_2()
                    callBuilder.b = arrayOf<aa.d_2>(oa.g_2.a)
                    callBuilder.e = m3_2(client, 11, request)
                    callBuilder.c = false
                    callBuilder.d = 1553
                    val task = client.b(
                        0,
                        ca.m_2(callBuilder, callBuilder.b as Array<aa.d_2>, callBuilder.c, callBuilder.d)
                    )
                    val resultLambda = SignInResultLambda(model, 2)
                    val listener = g_2(resultLambda, 1)
                    // Success goes to SignInResultLambda variant 2, and failure goes to
                    // SignInFailureHandler.
                    task.e(za.j_2.a, listener)
                    task.q(SignInFailureHandler(model))
                }
            }
            20, 21 -> {
                model.contentState.value = ProfileActionType.Primary
            }
            else -> {
                model.contentState.value = ProfileActionType.Tertiary
            }
        }
    }
}
