/*
 * Acts as one flow collector whose behaviour depends on kind, with owner and extra cast to
 * whatever that kind needs. emit routes each value either inline or through handleBoolean,
 * handleSceneEvent or handleCount, and those helpers switch on kind again to pick a branch.
 * Several kinds pass results on to another FlowCollector held in owner or extra, so the handler
 * sits in the middle of a flow chain.
 */
package app.ui6

import android.app.Activity
import androidx.compose.animation.core.Animatable
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.billing.ProductModel
import com.prinolix.ed.MainActivityViewModel
import com.prinolix.ed.home.HomeScreenViewModel
import com.prinolix.ed.intro.splash.SplashScreenViewModel
import alert.AlertType as DialogType
import alert.StandardAlert as DialogRequest
import app.findwords.AnalyticsReporter as FindWordsMapper
import app.result.LocalSuccessResult as DialogConfirmed
import app.result.LocalErrorResult as DialogDismissed
import app.result.LocalResult as DialogEvent
import app.result.LoadingResult as DialogShown
import app.result.RemoteErrorResult as GameClosed
import app.result.Result as GameEvent
import app.result.RemoteSuccessResult as LevelRequested
import app.arcade.sync.ArcadeRepository as GameSessionTracker
import shared.ContentCoordinator
import app.shared.ContentService
import game.GameType
import app.splash.SplashStepAction as SplashAction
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
import arcade.fastround.FastRoundTracker as TypeFastMapper

/**
 * kind is fixed at construction, while owner and extra are untyped; each kind casts them to its
 * own types, so pairing a kind with the wrong objects fails at the first cast.
 */
class StateEffectHandler(
    val owner: Any?, val kind: Int, val extra: Any?,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Kinds 3, 8 and 11 reach handleBoolean, which switches on kind again; any kind not
        // listed ends in handleCount's START branch. Kind 0 waits in StateEffectHandlerRippleInternals.kt,
        // kinds 2, 6, 7, 9 and 10 in StateEffectHandlerUnusedKinds.kt (both out of the build).
        when (kind) {
            1 -> {
                val product = value as ProductModel
                val model = owner as MainActivityViewModel
                val activity = extra as Activity
                // The purchase runs in the view model's scope, so emit returns without waiting for
                // it, and cancelling this collection does not cancel the purchase.
                model.viewModelScope.launch(
                    block = { MainActivityPurchaseCoroutine(model, activity, product)(this) }
                )
            }
            3 -> handleBoolean(value as Boolean)
            4 -> handleSceneEvent(value as GameEvent)
            5 -> handleSceneEvent(value as GameEvent)
            8 -> handleBoolean(value as Boolean)
            11 -> handleBoolean(value as Boolean)
            12 -> {
                val event = value as DialogEvent
                // DialogDismissed reports false and DialogShown reports true through owner;
                // DialogConfirmed runs extra before it reports false, and any other event is
                // ignored.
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
                // If action throws, the value never reaches downstream.
                downstream.emit(value)
            }
            else -> handleCount((value as Number).toInt())
        }
    }

    suspend fun handleBoolean(value: Boolean) {
        when (kind) {
            // Kind 3 calls owner on true and extra on false; if that callback is null, the branch
            // does nothing.
            3 -> if (value) {
                (owner as (() -> Any?)?)?.invoke()
            } else {
                (extra as (() -> Any?)?)?.invoke()
            }
            // Kind 8 ignores true; on false it clears progress and emits a wrong-device-time alert
            // whose action runs the SplashAction built from the model and 3.
            8 -> if (!value) {
                val model = owner as SplashScreenViewModel
                val retry = SplashAction(model, 3)
                model.progress.value = null
                val dialog = DialogRequest(DialogType.WRONG_DEVICE_TIME, { retry() })
                model.appForegroundService.alerts.tryEmit(dialog)
            }
            else -> {
                val animatable = owner as Animatable<Float, *>
                // The target comes from the Boolean in extra, not from value: true gives 180f and
                // false gives 0f. animateTo suspends, so the next value waits until this 100 ms
                // linear animation ends.
                val target = if ((extra as MutableState<*>).value as Boolean) 180.0f else 0.0f
                animatable.animateTo(target, tween(100, easing = LinearEasing))
            }
        }
    }

    suspend fun handleSceneEvent(value: GameEvent) {
        when (kind) {
            4 -> {
                // The FIND_WORDS entry is removed before the close event is forwarded, so
                // downstream never sees it still registered.
                if (value is GameClosed) {
                    ((owner as ContentCoordinator).second as GameSessionTracker).flowsByGameType.remove(GameType.FIND_WORDS)
                    (extra as FlowCollector<Any?>).emit(value)
                    return
                }
                // Any event other than GameClosed or LevelRequested is dropped.
                if (value !is LevelRequested) {
                    return
                }
                val collector = extra as FlowCollector<Any?>
                val holder = owner as ContentCoordinator
                val mapper = holder.fourth as FindWordsMapper
                val loader = holder.third as LevelLoader
                // The level is looked up by the game type's id, and what downstream receives is
                // the mapper's result for it.
                val levelData = loader.findById(GameType.FIND_WORDS.id)
                collector.emit(mapper.sendAnalytics(levelData))
            }
            else -> {
                // Kind 5 mirrors kind 4 for TYPE_FAST, reading its tracker, mapper and loader from
                // ContentService.
                if (value is GameClosed) {
                    (owner as ContentService).arcadeGamesRepository.flowsByGameType.remove(GameType.TYPE_FAST)
                    (extra as FlowCollector<Any?>).emit(value)
                    return
                }
                if (value !is LevelRequested) {
                    return
                }
                val collector = extra as FlowCollector<Any?>
                val holder = owner as ContentService
                val mapper = holder.fastRoundTracker as TypeFastMapper
                val loader = holder.arcadeDatabaseRepository as LevelLoader
                val levelData = loader.findById(GameType.TYPE_FAST.id)
                collector.emit(mapper.trackFastRound(levelData))
            }
        }
    }

    suspend fun handleCount(value: Int) {
        when (kind) {
            else -> {
                // Sends START once, on the first positive subscriber count
                if (value > 0) {
                    val started = owner as Ref.BooleanRef
                    if (!started.element) {
                        // The flag is set before emitting, so START is not retried even if the
                        // emit throws.
                        started.element = true
                        (extra as FlowCollector<Any?>).emit(SharingCommand.START)
                    }
                }
            }
        }
    }
}
