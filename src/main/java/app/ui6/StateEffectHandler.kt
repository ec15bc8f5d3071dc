package app.ui6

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
import findwords.FindWordsMapper
import gameplay.DialogConfirmed
import gameplay.DialogDismissed
import gameplay.DialogEvent
import gameplay.DialogShown
import gameplay.GameClosed
import gameplay.GameEvent
import gameplay.LevelRequested
import games.GameSessionTracker
import games.GameType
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
import levels.LevelLoader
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
import typefast.TypeFastMapper
import app.compose4.c1_2
import app.compose4.q0_2

/**
 * One collector serves many flows: kind picks the branch, and owner and extra are cast to whatever
 * that branch expects, so a mismatched pair throws ClassCastException.
 */
class StateEffectHandler(
    val owner: Any?, val kind: Int, val extra: Any?,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Kinds 2, 3, 8, 9 and 11 reach handleBoolean, which switches on kind again; any kind not
        // listed ends in handleCount's START branch.
        when (kind) {
            0 -> handleListState(value)
            1 -> {
                val product = value as ProductModel
                val model = owner as MainActivityViewModel
                val activity = extra as Activity
                model.viewModelScope.launch(
                    block = MainActivityPurchaseCoroutine(model, activity, product, null) as suspend CoroutineScope.() -> Unit
                )
            }
            2 -> handleBoolean(value as Boolean)
            3 -> handleBoolean(value as Boolean)
            4 -> handleSceneEvent(value as GameEvent)
            5 -> handleSceneEvent(value as GameEvent)
            6 -> handleLevelUp(value as Pair<*, *>)
            7 -> handleCompletion()
            8 -> handleBoolean(value as Boolean)
            9 -> handleBoolean(value as Boolean)
            10 -> handleCount((value as Number).toInt())
            11 -> handleBoolean(value as Boolean)
            12 -> {
                val event = value as DialogEvent
                // A confirm runs extra before reporting the dialog as hidden; any other event type
                // is ignored.
                if (event is DialogDismissed) {
                    (owner as (Boolean) -> Any?).invoke(false)
                } else if (event is DialogShown) {
                    (owner as (Boolean) -> Any?).invoke(true)
                } else if (event is DialogConfirmed) {
                    (extra as () -> Any?).invoke()
                    (owner as (Boolean) -> Any?).invoke(false)
                }
            }
            13 -> {
                // Runs the action first, then passes the same value downstream
                val downstream = owner as FlowCollector<Any?>
                val action = extra as suspend (Any?) -> Any?
                action(value)
                // Downstream sees the value only after the action returns; if the action throws,
                // the value is not forwarded.
                downstream.emit(value)
            }
            else -> handleCount((value as Number).toInt())
        }
    }

    /**
     * p_2, q_2 and o_2 go straight to owner; every other interaction updates the list in
     * stateLayer.d and may animate the layer.
     */
    private fun handleListState(value: Any?) {
        val interaction = value as z.l_2
        if (interaction is z.p_2) {
            (owner as u_2).e(interaction, extra as CoroutineScope)
        } else if (interaction is z.q_2) {
            (owner as u_2).g(interaction.a)
        } else if (interaction is z.o_2) {
            (owner as u_2).g(interaction.a)
        } else {
            val instance = owner as u_2
            val scope = extra as CoroutineScope
            val stateLayer = instance.s
            val isHover = interaction is z.i_2
            if (isHover) {
                (stateLayer.d as MutableList<Any?>).add(interaction)
            } else if (interaction is z.j_2) {
                (stateLayer.d as MutableList<Any?>).remove(interaction.a)
            } else if (interaction is z.f_2) {
                (stateLayer.d as MutableList<Any?>).add(interaction)
            } else if (interaction is z.g_2) {
                (stateLayer.d as MutableList<Any?>).remove(interaction.a)
            } else if (interaction is z.b_2) {
                (stateLayer.d as MutableList<Any?>).add(interaction)
            } else if (interaction is z.c_2) {
                (stateLayer.d as MutableList<Any?>).remove(interaction.a)
            } else {
                // Unrecognised interaction types leave both the list and the current animation
                // untouched.
                if (interaction !is z.a_2) {
                    return
                }
                (stateLayer.d as MutableList<Any?>).remove(interaction.a)
            }
            // The newest remaining entry decides the layer, and nothing is launched unless it
            // differs from the one recorded in e.
            val newInteraction = (stateLayer.d as List<*>).lastOrNull() as z.l_2?
            if ((stateLayer.e as z.l_2?) != newInteraction) {
                if (newInteraction != null) {
                    // Alpha comes from the event just handled, so a removal that leaves another
                    // entry on top yields 0.0f.
                    val targetAlpha = if (isHover) ((stateLayer.b as h3_2).value as i_2).c
                    else if (interaction is z.f_2) ((stateLayer.b as h3_2).value as i_2).b
                    else if (interaction is z.b_2) ((stateLayer.b as h3_2).value as i_2).a else 0.0f
                    val spec = if (newInteraction !is z.i_2) {
                        if (newInteraction is z.f_2) {
                            v.t1_2(45, v.c0_2.b, 2)
                        } else if (newInteraction is z.b_2) {
                            v.t1_2(45, v.c0_2.b, 2)
                        } else {
                            v_2.a
                        }
                    } else {
                        v_2.a
                    }
                    scope.launch(block = y_2(stateLayer, targetAlpha, spec, null) as suspend CoroutineScope.() -> Unit)
                } else {
                    val current = stateLayer.e as z.l_2?
                    val spec = if (current is z.i_2 || current is z.f_2 || current !is z.b_2) v_2.a
                    else v.t1_2(150, v.c0_2.b, 2)
                    scope.launch(block = z_2(stateLayer, spec, null) as suspend CoroutineScope.() -> Unit)
                }
                // Recorded after launching so the next event compares against the state now
                // animating.
                stateLayer.e = newInteraction
            }
        }
    }

    suspend fun handleBoolean(value: Boolean) {
        when (kind) {
            // Only false reacts: loading is cleared and a wrong-time dialog carrying a retry is
            // queued; true does nothing.
            2 -> if (!value) {
                val viewModel = owner as StartupViewModel
                val retry = q0_2(viewModel, 16, extra as d.m_2)
                viewModel.loading.value = false
                val dialog = DialogRequest(DialogType.WRONG_DEVICE_TIME, c1_2(retry, 10))
                viewModel.dialogController.requests.offer(dialog)
            }
            // Either callback may be null, in which case nothing runs.
            3 -> if (value) {
                (owner as (() -> Any?)?)?.invoke()
            } else {
                (extra as (() -> Any?)?)?.invoke()
            }
            8 -> if (!value) {
                val model = owner as SplashScreenViewModel
                val retry = SplashAction(model, 3, extra as d.m_2)
                model.loading.value = false
                val dialog = DialogRequest(DialogType.WRONG_DEVICE_TIME, WrappedAction(retry, 13))
                model.dialogController.requests.offer(dialog)
            }
            9 -> {
                val state = owner as InputState
                // A null or zero-length text counts as empty both for hasText and for choosing the
                // coroutine.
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
            else -> {
                // The emitted value is unused; the target is 180 or 0 depending on extra's flag at
                // this moment.
                val animatable = owner as Animatable<Float, *>
                val target = if ((extra as MutableState<*>).value as Boolean) 180.0f else 0.0f
                animatable.animateTo(target, tween(100, easing = LinearEasing))
            }
        }
    }

    suspend fun handleSceneEvent(value: GameEvent) {
        when (kind) {
            4 -> {
                // The session ends before the close is forwarded, so downstream never sees a close
                // for a still-open session.
                if (value is GameClosed) {
                    ((owner as g5.o_2).b as GameSessionTracker).endSession(GameType.FIND_WORDS)
                    (extra as FlowCollector<Any?>).emit(value)
                    return
                }
                // Only LevelRequested loads a level; other events are dropped here.
                if (value !is LevelRequested) {
                    return
                }
                val collector = extra as FlowCollector<Any?>
                val holder = owner as g5.o_2
                val mapper = holder.d as FindWordsMapper
                val loader = holder.c as LevelLoader
                val levelData = loader.load(GameType.FIND_WORDS.id)
                collector.emit(mapper.map(levelData))
            }
            else -> {
                if (value is GameClosed) {
                    ((owner as g5.i_2).H as GameSessionTracker).endSession(GameType.TYPE_FAST)
                    (extra as FlowCollector<Any?>).emit(value)
                    return
                }
                if (value !is LevelRequested) {
                    return
                }
                val collector = extra as FlowCollector<Any?>
                val holder = owner as g5.i_2
                val mapper = holder.J as TypeFastMapper
                val loader = holder.I as LevelLoader
                val levelData = loader.load(GameType.TYPE_FAST.id)
                collector.emit(mapper.map(levelData))
            }
        }
    }

    private fun handleLevelUp(value: Pair<*, *>) {
        val shownLevel = owner as Ref.IntRef
        // The dialog is queued only when the level exceeds the one already shown; repeats or lower
        // values skip it.
        if (shownLevel.element < (value.first as Number).toInt()) {
            val model = extra as HomeScreenViewModel
            val level = value.first as Number
            val newLevel = level.toInt()
            val tracking = model.levelAnalytics
            val sceneId = (tracking.H as CurrentSceneProvider).currentSceneId()
            // Without a scene id the analytics event is skipped but the dialog is still queued.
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
            // Example: shown 3, pair (4, 20) queues a dialog for 4 and stores 4; a later (4, 30)
            // only posts progress.
            shownLevel.element = level.toInt()
        }
        // Progress is posted on every emission, level-up or not.
        val progress = (extra as HomeScreenViewModel).progressReporter
        progress.sink.post(LevelProgressEvent((value.first as Number).toInt(), (value.second as Number).toInt()))
    }

    /**
     * The emitted value is ignored; the count is recomputed from all flows, giving 0 for an empty
     * list.
     */
    private fun handleCompletion() {
        val state = owner as TaskListState
        val flows = extra as List<*>
        val completed = flows.filter { (it as MutableStateFlow<*>).value == CompletionState.DONE }
        state.completedCount.value = completed.size
    }

    suspend fun handleCount(value: Int) {
        when (kind) {
            10 -> {
                // extraVisible is set first and only when extra's flag is true; visible is always
                // set.
                if ((extra as State<*>).value as Boolean) {
                    (owner as RevealState).extraVisible.value = true
                }
                (owner as RevealState).visible.value = true
            }
            else -> {
                // Sends START once, on the first positive subscriber count
                if (value > 0) {
                    // A count of zero or below emits nothing, and once started no later count
                    // sends another command.
                    val started = owner as Ref.BooleanRef
                    if (!started.element) {
                        started.element = true
                        (extra as FlowCollector<Any?>).emit(SharingCommand.START)
                    }
                }
            }
        }
    }
}
