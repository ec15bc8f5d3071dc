/*
 * Runs a state-driven effect chosen by kind. emit casts the incoming value to what that kind needs
 * and calls one of four handlers, which then cast owner and extra themselves. handleBoolean and
 * handleCount switch on kind again, so they act only for kinds 2 and 9, and 10, respectively.
 * handleLevelUp keeps the last shown level in a shared Ref.IntRef across calls. handleCompletion
 * ignores the value and recounts every flow on each call.
 */
package app.ui6

// App kinds of StateEffectHandler moved here unchanged from StateEffectHandler.kt and kept out of
// the build until the classes they name exist: kind 2 (StartupViewModel wrong-time dialog), 6
// (HomeScreenViewModel level-up dialog: levelAnalytics, dialogController, progressReporter), 7
// (TaskListState; its only creator, pronunciation ItemsLoader, passes a ViewModelState and the
// episodes' completion flows), 9 (InputState; its only creator, wordhint CollectOffsetFlowCoroutine,
// passes a WordHintState and Float offsets) and 10 (RevealState). None but 7 and 9 is created anywhere.

import android.app.Activity
import androidx.compose.animation.core.Animatable
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.billing.ProductModel
import callbacks.WrappedAction
import com.prinolix.ed.MainActivityViewModel
import com.prinolix.ed.home.HomeScreenViewModel
import com.prinolix.ed.intro.splash.SplashScreenViewModel
import dialogs.DialogGroup
import dialogs.DialogRequest
import dialogs.DialogType
import dialogs.LevelDialogRequest
import events.LevelProgressEvent
import app.findwords.AnalyticsReporter as FindWordsMapper
import gameplay.DialogConfirmed
import gameplay.DialogDismissed
import gameplay.DialogEvent
import gameplay.DialogShown
import app.result.RemoteErrorResult as GameClosed
import app.result.Result as GameEvent
import app.result.RemoteSuccessResult as LevelRequested
import app.arcade.sync.ArcadeRepository as GameSessionTracker
import shared.ContentCoordinator
import app.shared.ContentService
import game.GameType
import home.HomeAction
import input.ClearedInputCoroutine
import input.FilledInputCoroutine
import input.InputState
import intro.SplashAction
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.launch
import app.arcade.data.ArcadeEntityLookup as LevelLoader
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.di2.MainActivityPurchaseCoroutine
import reveal.RevealState
import scene.CurrentSceneProvider
import startup.StartupViewModel
import tasklist.TaskListState
import app.scene.state2.CompletionState
import tracking.AnalyticsHolder
import arcade.fastround.FastRoundTracker as TypeFastMapper
import app.compose4.c1_2
import app.compose4.q0_2

/**
 * The types owner and extra must hold differ per kind. A mismatch shows up as a ClassCastException
 * on the first emit, not at construction.
 */
internal class StateEffectHandlerUnusedKinds(val owner: Any?, val kind: Int, val extra: Any?) {
    suspend fun emit(value: Any?) {
        when (kind) {
            // Unlisted kinds are ignored. For listed kinds, a producer sending another value type
            // fails at this cast.
            2 -> handleBoolean(value as Boolean)
            6 -> handleLevelUp(value as Pair<*, *>)
            7 -> handleCompletion()
            9 -> handleBoolean(value as Boolean)
            10 -> handleCount((value as Number).toInt())
        }
    }

    suspend fun handleBoolean(value: Boolean) {
        when (kind) {
            // Only false acts: loading is cleared and a WRONG_DEVICE_TIME request built from retry
            // via c1_2 is offered. True does nothing.
            2 -> if (!value) {
                val viewModel = owner as StartupViewModel
                val retry = q0_2(viewModel, 16, extra as d.m_2)
                viewModel.loading.value = false
                val dialog = DialogRequest(DialogType.WRONG_DEVICE_TIME, c1_2(retry, 10))
                viewModel.dialogController.requests.offer(dialog)
            }
            9 -> {
                val state = owner as InputState
                // True only refreshes hasText, with null or empty text counting as none. False
                // launches ClearedInputCoroutine for empty text and FilledInputCoroutine
                // otherwise, both in the scope held by extra.
                if (value) {
                    val text = state.text.value as CharSequence?
                    state.hasText = !(text == null || text.length == 0)
                } else {
                    val text = state.text.value as CharSequence?
                    if (text == null || text.length == 0) {
                        (extra as CoroutineScope).launch(block = ClearedInputCoroutine(state, null) as suspend CoroutineScope.() -> Unit)
                    } else {
                        (extra as CoroutineScope).launch(block = FilledInputCoroutine(state, null) as suspend CoroutineScope.() -> Unit)
                    }
                }
            }
        }
    }

    private fun handleLevelUp(value: Pair<*, *>) {
        // owner holds the last level shown, so the dialog appears once per increase. With element
        // 3, a pair (4, x) shows it and sets element to 4; a later (4, y) does not.
        val shownLevel = owner as Ref.IntRef
        if (shownLevel.element < (value.first as Number).toInt()) {
            val model = extra as HomeScreenViewModel
            val level = value.first as Number
            val newLevel = level.toInt()
            val tracking = model.levelAnalytics
            // The lvl_up event is logged only when a current scene id exists, but the dialog is
            // offered either way.
            val sceneId = (tracking.H as CurrentSceneProvider).currentSceneId()
            if (sceneId != null) {
                val tracker = (tracking.G as AnalyticsHolder).tracker
                tracker.logEvent(
                    AnalyticsEvent.lvl_up,
                    AnalyticsParam.StatusId to newLevel.toString(),
                    AnalyticsParam.SceneId to sceneId.toInt().toString(),
                )
            }
            val dialog = LevelDialogRequest(DialogType.LEVEL_UP, HomeAction(model, 1), DialogGroup.LEVEL, newLevel)
            model.dialogController.requests.offer(dialog)
            shownLevel.element = level.toInt()
        }
        // Progress is posted for every emitted pair, even when no dialog was shown, with both pair
        // values converted to Int.
        val progress = (extra as HomeScreenViewModel).progressReporter
        progress.sink.post(LevelProgressEvent((value.first as Number).toInt(), (value.second as Number).toInt()))
    }

    private fun handleCompletion() {
        val state = owner as TaskListState
        val flows = extra as List<*>
        // Counts flows whose current value equals DONE. For example, flows at DONE, another state
        // and DONE give 2. The whole list is recounted each time, so the result does not depend on
        // which flow changed.
        val completed = flows.filter { (it as MutableStateFlow<*>).value == CompletionState.DONE }
        state.completedCount.value = completed.size
    }

    suspend fun handleCount(value: Int) {
        when (kind) {
            10 -> {
                // The count itself is not read. visible is always set; extraVisible is set only
                // while the State in extra holds true, and neither is ever cleared here.
                if ((extra as State<*>).value as Boolean) {
                    (owner as RevealState).extraVisible.value = true
                }
                (owner as RevealState).visible.value = true
            }
        }
    }
}
