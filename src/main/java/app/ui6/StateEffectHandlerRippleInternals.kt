/*
 * Keeps an ordered list of active interactions in a state layer and animates toward the newest
 * one. emit sends kind 0 to handleListState. There, z.p_2, z.q_2 and z.o_2 go straight to owner's
 * e or g. Paired start and end types are added to or removed from stateLayer.d, whose last entry
 * is the one shown. When that last entry differs from stateLayer.e, a coroutine is launched in the
 * scope held by extra, and stateLayer.e records the new entry.
 */
package app.ui6

// Kind 0 of StateEffectHandler moved here unchanged and kept out of the build: it is the Material
// ripple's state layer (copied Compose internals under obfuscated names z.*, u_2, h3_2, i_2, v_2,
// y_2, z_2); its only creator, CollectSuspendLambda, is the same library code.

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
 * For kind 0, owner must be a u_2 and extra a CoroutineScope. Any other kind makes emit do
 * nothing.
 */
internal class StateEffectHandlerRippleInternals(val owner: Any?, val kind: Int, val extra: Any?) {
    fun emit(value: Any?) {
        when (kind) {
            0 -> handleListState(value)
        }
    }

    private fun handleListState(value: Any?) {
        val interaction = value as z.l_2
        // z.p_2 goes to e together with the scope, while z.q_2 and z.o_2 both pass their a to g.
        // None of these three touches the list below.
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
            // isHover comes from the incoming interaction, not the list's newest entry, and it is
            // what picks the target value further down.
            val isHover = interaction is z.i_2
            // Each start type is appended and each end type removes the start it carries in a, so
            // pairs cancel out. Removing an a that is absent leaves the list unchanged.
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
                // A type outside these pairs and z.a_2 returns before any launch, so stateLayer.e
                // stays as it was.
                if (interaction !is z.a_2) {
                    return
                }
                (stateLayer.d as MutableList<Any?>).remove(interaction.a)
            }
            // The newest remaining entry wins. For example, add A, add B, then remove B leaves the
            // list ending in A, so A becomes newInteraction again.
            val newInteraction = (stateLayer.d as List<*>).lastOrNull() as z.l_2?
            if ((stateLayer.e as z.l_2?) != newInteraction) {
                if (newInteraction != null) {
                    // The target is one of three fields of the value held in stateLayer.b, chosen
                    // by the incoming interaction's type. Any other type gives 0.0f.
                    val targetAlpha = if (isHover) ((stateLayer.b as h3_2).value as i_2).c
                    else if (interaction is z.f_2) ((stateLayer.b as h3_2).value as i_2).b
                    else if (interaction is z.b_2) ((stateLayer.b as h3_2).value as i_2).a else 0.0f
                    // z.f_2 and z.b_2 get a t1_2 built with 45. Every other type, z.i_2 included,
                    // uses v_2.a.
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
                    // The block gets stateLayer, the target and the spec, and runs in the given
                    // scope apart from this method.
                    scope.launch(block = y_2(stateLayer, targetAlpha, spec, null) as suspend CoroutineScope.() -> Unit)
                } else {
                    // With the list empty, the spec depends on the entry last shown. Only a z.b_2
                    // gets the t1_2 built with 150; every other case uses v_2.a.
                    val current = stateLayer.e as z.l_2?
                    val spec = if (current is z.i_2 || current is z.f_2 || current !is z.b_2) v_2.a
                    else v.t1_2(150, v.c0_2.b, 2)
                    scope.launch(block = z_2(stateLayer, spec, null) as suspend CoroutineScope.() -> Unit)
                }
                // Storing the newest entry here is what the comparison above checks on the next
                // event. Null means no entry is shown.
                stateLayer.e = newInteraction
            }
        }
    }
}
